/*
 * Supplies ViewPager pages and tab titles from one of two lists, chosen by the constructor: a
 * VpChild1Fragment list or a general Fragment list. getItem and getCount read the child list when
 * it was set and the general list otherwise. Titles are indexed by the same position.
 */
package com.obmevo.seventeenfutures.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obmevo.seventeenfutures.fragment.VpChild1Fragment;

import java.util.List;

/**
 *  viewpager的适配器， 传入fragment的list和titles的string[]
 *
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<VpChild1Fragment> childFragments;
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm,  List<VpChild1Fragment> fragments, String[] titles) {
        super(fm);
        this.childFragments = fragments;
        this.titles = titles;
        fm.beginTransaction().commit();
    }

    /**
     * The flag parameter makes this signature differ from the other constructor, because
     * List<Fragment> and List<VpChild1Fragment> have the same erasure.
     */
    public TabPagerAdapter(FragmentManager fm,  List<Fragment> fragments, String[] titles, String flag) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        fm.beginTransaction().commit();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags each fragment it creates with this id, so page n is found
        // again under n.
        return position;
    }


    @Override
    public Fragment getItem(int position) {
        return childFragments == null ? fragments.get(position) : childFragments.get(position);
    }

    @Override
    public int getCount() {
        return childFragments == null ? fragments.size() : childFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

}
