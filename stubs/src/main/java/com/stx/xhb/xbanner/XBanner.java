/*
 * Stand-in for XBanner, which no registry here serves: only the members that the app calls. Its
 * pages, one image each, are filled by the banner adapter and swiped one at a time; the current
 * page's title shows along the bottom, and a tap on a page goes to the item click listener.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Pages change only when swiped and never wrap around, unlike XBanner, which by default auto-plays
 * in an endless loop and draws indicator dots.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final TextView titleView;
    private List<String> titles;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;

    /**
     * XBanner's own styled attributes are never read here; the attribute set only reaches
     * FrameLayout for the standard view attributes.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
        titleView = new TextView(context);
        titleView.setBackgroundColor(0x99000000);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 12, 24, 12);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                titleView.setText(titles.get(position));
            }
        });
    }

    public void setBannerAdapter(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Shows one page for each image, with the title of the same index.
     */
    public void setData(final List<String> images, List<String> titles) {
        this.titles = titles;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bannerAdapter.loadBanner(XBanner.this, images.get(position), view, position);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(XBanner.this, images.get(position), v, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        titleView.setText(titles.isEmpty() ? "" : titles.get(0));
    }
}
