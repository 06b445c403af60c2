/*
 * request builds the URL on the caller's thread. A pooled worker then posts the form and parses
 * the envelope. On code 0 with a data field, it turns data into the type that parse picks for the
 * request code. Every path ends with exactly one ApiResponse sent to the callback through the
 * main-thread Handler, so screens may touch views in onSuccess and onFailure. The cached pool runs
 * requests in parallel, so answers to different requests can arrive in any order.
 */
package com.obmevo.seventeenfutures.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.bean.FuturesBean;
import com.obmevo.seventeenfutures.bean.HomeAllBean;
import com.obmevo.seventeenfutures.bean.HomeBean;
import com.obmevo.seventeenfutures.bean.InformationLiveBean;
import com.obmevo.seventeenfutures.bean.TtBean;
import com.obmevo.seventeenfutures.callback.ItemCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the screens' requests to the news server (the R.string.news_server setting) off the main
 * thread and answers each on the main thread. The server answers {"code", "message", "data"};
 * code 0 is success.
 */
public class RequestManager {

    /**
     * Created lazily under the class lock in getInstance; one executor and one handler serve the
     * whole app.
     */
    private static RequestManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Posts params as a form to the server's path requestCode. method is 2 (POST) in every
     * caller, the only one the server takes. loadType comes back as the response's loadType.
     */
    public void request(Context context, final Map<String, String> params, final ItemCallback callback,
                        final int requestCode, int method, final int loadType) {
        // The request code is appended as decimal digits, so code 10040 adds "10040" to the end of
        // the news_server string. The context is used only here and is not captured by the task.
        final String url = context.getString(R.string.news_server) + requestCode;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final ApiResponse response = new ApiResponse();
                response.requestCode = requestCode;
                response.loadType = loadType;
                boolean success;
                try {
                    String body = post(url, params);
                    JSONObject json = JSON.parseObject(body);
                    response.message = json.getString("message");
                    // getIntValue reads a missing code key as 0, so an envelope without code
                    // counts as success.
                    success = json.getIntValue("code") == 0;
                    // Parsing happens only for a success that carries data; error answers reach
                    // onFailure with the server's message and null data.
                    if (success && json.get("data") != null) {
                        response.data = parse(requestCode, body, json.getString("data"));
                    }
                } catch (Exception e) {
                    response.message = e.toString();
                    success = false;
                }
                // Copied into a final local because the anonymous Runnable below can capture only
                // final variables.
                final boolean succeeded = success;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (succeeded) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * What each request code's screen casts response.data to.
     */
    private static Object parse(int requestCode, String body, String data) {
        // Known codes become typed lists, or one object for 10012; for example, 10013 and its four
        // sibling codes all yield a List of TtBean.TtDetail. Any other code, 10040 included,
        // returns the whole answer text, not just data.
        switch (requestCode) {
            case 10005:
                return JSON.parseArray(data, HomeBean.Banner.class);
            case 10012:
                return JSON.parseObject(data, InformationLiveBean.class);
            case 10023:
                return JSON.parseArray(data, FuturesBean.class);
            case 10028:
                return JSON.parseArray(data, HomeBean.Bottom.class);
            case 10013:
            case 10025:
            case 10026:
            case 10027:
            case 10030:
                return JSON.parseArray(data, TtBean.TtDetail.class);
            case 10037:
                return JSON.parseArray(data, HomeAllBean.HomeBottom.class);
            default:
                // An article: NewsDetailsActivity reads its HTML from the answer's "data" field.
                return body;
        }
    }

    private static String post(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Each key and value is URL-encoded as UTF-8 and the pairs are joined with '&', so
        // {page=2, channel=a b} becomes page=2&channel=a+b. HashMap iteration order decides the
        // order of the pairs.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each wait up to 10 seconds; a timeout throws and ends in onFailure.
        // Enabling output below makes HttpURLConnection send a POST.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try {
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Only 200 counts; any other status, even another 2xx, is thrown as an IOException
            // with the status in its message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1, then decodes the gathered bytes as
            // UTF-8 in one go, so a multi-byte character split across chunks still decodes whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs on success and after every exception above, releasing the connection either
            // way.
            connection.disconnect();
        }
    }
}
