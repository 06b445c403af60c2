/*
 * Shows a home screen with an image carousel above four tabbed news pages. createView binds the
 * views through ButterKnife and builds the pager, the tab strip and the carousel handlers.
 * loadData then asks RequestManager for banners, and the result comes back to onSuccess through
 * the ItemCallback interface. onSuccess fills banners, imageUrls and imageTitles, and the carousel
 * click handler reads banners by position.
 */
package com.obmevo.seventeenfutures.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.adapter.TabPagerAdapter;
import com.obmevo.seventeenfutures.base.BaseFragment;
import com.obmevo.seventeenfutures.bean.HomeBean;
import com.obmevo.seventeenfutures.callback.ItemCallback;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.net.RequestManager;
import com.obmevo.seventeenfutures.utils.image.ImageLoader;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Home2Fragment extends BaseFragment implements ItemCallback {
    @Bind(R.id.home_new_bannar)
    XBanner home_new_bannar;
    @Bind(R.id.home_new_tb)
    SlidingTabLayout home_new_tb;
    @Bind(R.id.home_new_vp)
    ViewPager home_new_vp;
    Context context;
    private List<String> imageUrls = new ArrayList<>();
    private List<String> imageTitles = new ArrayList<>();
    private List<HomeBean.Banner> banners = new ArrayList<>();
    /**
     * tabTitles and tabIds are parallel: page i shows title i and is built with id i. The loop in
     * setupViewPager runs over tabTitles.length, so tabIds needs at least as many entries.
     */
    private String tabTitles[] = {"汇市时讯", "外汇热点", "外汇监管", "虚拟货币"};
    private String tabIds[] = {"359", "2485", "2417", "3237"};

    @Override
    protected void loadData() {
        requestBanners(); // 轮播图
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_new, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViewPager();
        return view;
    }

    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragmentList.add(new VpChild2Fragment(tabIds[i]));
        }
        // The pages are managed by the activity's fragment manager, not by this fragment's child
        // manager.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fm, fragmentList, tabTitles, "1");
        if (home_new_vp != null) {
            home_new_vp.setAdapter(pagerAdapter);
            // The support ViewPager raises limits below 1 to 1, so one neighbouring page on each
            // side is still kept alive.
            home_new_vp.setOffscreenPageLimit(0);
            //设置顶部tab导航
            home_new_tb.setViewPager(home_new_vp);
            //设置轮播图加载器
            home_new_bannar.setBannerAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    //加载imageView
                    ImageLoader.load(getActivity(), (String) model, (ImageView) view);
                }
            });
            //设置轮播图item点击事件
            home_new_bannar.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    Intent newsIntent = new Intent(getActivity(), NewsDetailsActivity.class);
                    // The click position indexes banners, so banners must hold the items in the
                    // same order as the images handed to the banner in onSuccess.
                    newsIntent.putExtra("news_detail", banners.get(position).getUrl());
                    newsIntent.putExtra("type", "7");
                    startActivity(newsIntent);
                }
            });
        }
    }

    private void requestBanners() {
        HashMap<String, String> params = new HashMap<>();
        // onSuccess checks for request code 10005 and loadType 0. Changing either here means changing
        // it there too.
        RequestManager.getInstance().request(getActivity(), params, this, 10005, 2, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Only a banner response with data and loadType 0 is handled. Anything else is ignored.
        if (response.requestCode == 10005 && response.data != null) {
            if (response.loadType == 0) {
                // For code 10005 the response data must be a list of HomeBean.Banner.
                List<HomeBean.Banner> _banners = (List<HomeBean.Banner>) response.data;
                banners.clear();
                banners.addAll(_banners);
                // banners is replaced as a whole, while each banner's image URL and title are
                // appended to imageUrls and imageTitles. With three banners, setData gets three
                // URLs and three titles, and a tap on position 1 opens banners.get(1).
                for (int i = 0; i < _banners.size(); i++) {
                    imageUrls.add(_banners.get(i).getImg());
                    imageTitles.add(_banners.get(i).getTitle());
                }
                home_new_bannar.setData(imageUrls, imageTitles);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {

    }

}
