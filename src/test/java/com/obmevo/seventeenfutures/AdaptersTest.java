/*
 * Binds each of five list adapters to a one-item list inside a bare activity and checks the row's
 * texts, its visibility rules and the detail screen a tap opens. host() builds a fresh activity
 * holding a vertical RecyclerView before every test. show() sets the data, attaches the adapter
 * and idles the main looper so the row is laid out. assertOpensDetail() then taps a view in the
 * first row and reads the intent that was started. Rows that change after binding are laid out
 * again through notifyDataSetChanged followed by another idle.
 */
package com.obmevo.seventeenfutures;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.adapter.FuturesAdapter;
import com.obmevo.seventeenfutures.adapter.FuturesCommentaryAdapter;
import com.obmevo.seventeenfutures.adapter.GuiJInShuAdapter;
import com.obmevo.seventeenfutures.adapter.HomeCommentAdapter;
import com.obmevo.seventeenfutures.adapter.WendaAdapter;
import com.obmevo.seventeenfutures.bean.FuturesBean;
import com.obmevo.seventeenfutures.bean.FuturesCommentaryBean;
import com.obmevo.seventeenfutures.bean.GuiJInShuBean;
import com.obmevo.seventeenfutures.bean.HomeBean;
import com.obmevo.seventeenfutures.bean.WendaBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The list adapters that no screen uses yet, each bound to a list of beans, and a recycled
 * futures row.
 */
public class AdaptersTest extends AppTest {

    /**
     * Rebuilt before every test by host(); started intents are read from it.
     */
    private Activity activity;
    private RecyclerView list;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Sets the data before attaching the adapter so the first layout pass already has the item;
     * the idle runs that pending layout so the row exists as child 0.
     */
    private <M> void show(BGARecyclerViewAdapter<M> adapter, M item) {
        adapter.setData(Collections.singletonList(item));
        list.setAdapter(adapter);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Taps the row's view id and checks the detail screen it opens.
     */
    private void assertOpensDetail(int id, String type, String url) {
        // Taps inside child 0, the only row shown. nextStarted returns null if the tap started
        // nothing, and then getComponent fails the test.
        click(list.getChildAt(0).findViewById(id));
        Intent detail = nextStarted(activity);
        assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(type, detail.getStringExtra("type"));
        assertEquals(url, detail.getStringExtra("news_detail"));
    }

    @Test
    public void futuresCommentaryRow() {
        FuturesCommentaryBean.FuturesCommentary comment = new FuturesCommentaryBean.FuturesCommentary();
        comment.name = "分析师";
        comment.time = "10:30";
        comment.title = "铜价展望";
        comment.url = "u1";
        show(new FuturesCommentaryAdapter(list), comment);
        assertEquals(Arrays.asList("分析师"), texts(list, R.id.futures_commentary_item_name));
        assertEquals(Arrays.asList("铜价展望"), texts(list, R.id.futures_commentary_item_title));
        // Commentary rows open the detail screen with type "1" and pass the bean's url unchanged.
        assertOpensDetail(R.id.futures_commentary_item_ll, "1", "u1");
    }

    @Test
    public void futuresRowShowsPictureAgainWhenRecycled() {
        FuturesBean futures = new FuturesBean();
        futures.title = "沪铜";
        futures.allPics = new FuturesBean.AllPics();
        futures.allPics.pics = new ArrayList<>();
        // An empty pics list is enough to make the row hide its image.
        show(new FuturesAdapter(list, activity, activity), futures);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.futures_item_img).getVisibility());
        FuturesBean.Pics pic = new FuturesBean.Pics();
        // url() points at the news server, so Glide gets an address it can reach.
        pic.imgurl = url("img/a.png");
        // The same bean is changed in place and the recycled row is bound again. The image turning
        // visible shows that the adapter sets VISIBLE itself, not only GONE.
        futures.allPics.pics.add(pic);
        list.getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.futures_item_img).getVisibility());
    }

    @Test
    public void guiJinShuRow() {
        GuiJInShuBean.Data data = new GuiJInShuBean.Data();
        data.title = "金价";
        data.content = "小幅上涨";
        data.url = "u2";
        show(new GuiJInShuAdapter(list, activity), data);
        assertEquals(Arrays.asList("小幅上涨"), texts(list, R.id.guijinshu_item_content));
        // Gold rows open the detail screen with type "2" and the bean's url.
        assertOpensDetail(R.id.guijinshu_ll, "2", "u2");
    }

    @Test
    public void homeCommentRowWithAndWithoutImage() {
        HomeBean.Bottom bottom = new HomeBean.Bottom();
        bottom.title = "汇评";
        bottom.content = "美元走强";
        bottom.time = "12-16";
        bottom.pageviews = "88";
        bottom.url = "u3";
        show(new HomeCommentAdapter(list, activity, activity), bottom);
        assertEquals(Arrays.asList("88"), texts(list, R.id.comment_item_from));
        // With no img set the image is hidden; setting img and rebinding has to bring it back.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.comment_item_img).getVisibility());
        bottom.img = url("img/a.png");
        list.getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        ImageView image = list.getChildAt(0).findViewById(R.id.comment_item_img);
        assertEquals(View.VISIBLE, image.getVisibility());
        // A drawable is present once the row is rebound with an img url.
        assertNotNull(image.getDrawable());
        // Home comment rows also use type "2", with the bean's url.
        assertOpensDetail(R.id.comment_ll, "2", "u3");
    }

    @Test
    public void wendaRowTapShowsAndHidesAnswer() {
        WendaBean wenda = new WendaBean();
        wenda.title = "什么是保证金？";
        wenda.nickname = "小王";
        wenda.time = "昨天";
        wenda.answer = new WendaBean.Answer();
        wenda.answer.content = "交易时存入的履约担保资金。";
        show(new WendaAdapter(list), wenda);
        assertEquals(Arrays.asList("小王"), texts(list, R.id.wenda_from));
        // The answer starts hidden; tapping the row shows it with the answer content as its text.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.wenda_answer).getVisibility());
        click(list.getChildAt(0).findViewById(R.id.wenda_ll));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.wenda_answer).getVisibility());
        assertEquals(Arrays.asList("交易时存入的履约担保资金。"), texts(list, R.id.wenda_answer));
        // A second tap hides the answer again, so the row toggles instead of only opening.
        click(list.getChildAt(0).findViewById(R.id.wenda_ll));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.wenda_answer).getVisibility());
    }
}
