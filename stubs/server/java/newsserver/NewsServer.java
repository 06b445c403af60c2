/*
 * Stand-in for the app's news server, which is not available here. It serves the request codes
 * that RequestManager sends, from news.json beside it, on this machine's loopback address: it
 * filters lists by channel, pages them by page (PAGE_SIZE items a page), continues live news after
 * the given maxid, builds an article from the item whose id or url is asked for, keeps the
 * feedback it is sent, and serves news.png for every image. Answers are
 * {"code": 0, "message", "data"}, or code 1 with the reason.
 */
package newsserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewsServer {

    public static final int PAGE_SIZE = 5;
    private static final int FEEDBACK = 10040;
    private static final List<Integer> ARTICLES = Arrays.asList(10016, 10018, 10020, 10021, 10024, 10033, 10035, 10039);

    private final HttpServer server;
    private final JSONObject news;
    private final byte[] image;
    /**
     * The feedback texts received, in order.
     */
    public final List<String> feedback = new CopyOnWriteArrayList<>();

    public NewsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://" + server.getAddress().getHostString() + ":" + port;
        news = JSON.parseObject(new String(read("news.json"), StandardCharsets.UTF_8).replace("{server}", base));
        image = read("news.png");
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new NewsServer(Integer.parseInt(args[0]));
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = NewsServer.class.getResourceAsStream("/" + name)) {
            return in.readAllBytes();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = image;
        if (!path.startsWith("/img/")) {
            JSONObject answer = new JSONObject();
            try {
                Object data = answer(Integer.parseInt(path.substring(1)), form(exchange));
                answer.put("code", 0);
                answer.put("message", "ok");
                answer.put("data", data);
            } catch (RuntimeException e) {
                answer.put("code", 1);
                answer.put("message", e.toString());
            }
            body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private Object answer(int code, Map<String, String> params) {
        switch (code) {
            case 10005:
                return news.getJSONArray("banners");
            case 10012:
                return live(params.get("maxid"));
            case 10023:
                return page(news.getJSONArray("futures"), params);
            case 10028:
                return page(channel("bottoms", params.get("channel")), params);
            case 10013:
                return page(channel("headlines", "55"), params);
            case 10026:
                return page(channel("headlines", "gold"), params);
            case 10027:
                return page(channel("headlines", "silver"), params);
            case 10025:
            case 10030:
                return page(channel("headlines", params.get("channel")), params);
            case 10037:
                return news.getJSONArray("videos");
            case FEEDBACK:
                feedback.add(params.get("content"));
                return null;
            default:
                if (ARTICLES.contains(code)) {
                    return article(params.containsKey("id") ? params.get("id") : params.get("newsId"));
                }
                throw new IllegalArgumentException("unknown request " + code);
        }
    }

    /**
     * The PAGE_SIZE live items after the one whose id is maxId ("0": from the newest), with the
     * last one's id as the next maxid.
     */
    private JSONObject live(String maxId) {
        JSONArray all = news.getJSONArray("live");
        int start = 0;
        if (!"0".equals(maxId)) {
            start = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (maxId.equals(all.getJSONObject(i).getString("id"))) {
                    start = i + 1;
                }
            }
        }
        List<Object> list = all.subList(start, Math.min(start + PAGE_SIZE, all.size()));
        JSONObject answer = new JSONObject();
        answer.put("maxid", list.isEmpty() ? maxId : ((JSONObject) list.get(list.size() - 1)).getString("id"));
        answer.put("list", list);
        return answer;
    }

    private JSONArray channel(String list, String channel) {
        JSONArray items = new JSONArray();
        for (Object item : news.getJSONArray(list)) {
            if (((JSONObject) item).getString("channel").equals(channel)) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Page "page" (from 1; 1 when not given) of items.
     */
    private static JSONArray page(JSONArray items, Map<String, String> params) {
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        return new JSONArray(items.subList(from, Math.min(from + PAGE_SIZE, items.size())));
    }

    /**
     * The article of the item whose id or url is key, as the HTML of its title, text and image.
     */
    private String article(String key) {
        for (String list : new String[]{"banners", "bottoms", "futures", "headlines", "videos"}) {
            for (Object o : news.getJSONArray(list)) {
                JSONObject item = (JSONObject) o;
                if (key != null && (key.equals(item.getString("id")) || key.equals(item.getString("url")) || key.equals(item.getString("URL")))) {
                    String title = item.containsKey("title") ? item.getString("title") : item.getString("newsTitle");
                    String img = item.containsKey("img") ? item.getString("img") : item.getString("image");
                    return "<h3>" + title + "</h3><p>" + Objects.toString(item.getString("content"), "") + "</p>"
                            + (img == null ? "" : "<img src=\"" + img + "\"/>");
                }
            }
        }
        throw new NoSuchElementException("no article " + key);
    }
}
