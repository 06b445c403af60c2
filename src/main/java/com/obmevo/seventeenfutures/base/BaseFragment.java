/*
 * loadIfShown is the single gate, called when the view is created, when a ViewPager changes the
 * visible hint, and when a tab is shown or hidden. It runs loadData once all its conditions hold.
 * showLoading and hideLoading forward to the host, which must be a BaseActivity.
 */
package com.obmevo.seventeenfutures.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the fragments: createView builds the view, and loadData runs once for that view, as
 * soon as the fragment is shown to the user (the current ViewPager page, a shown tab).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Whether loadData has run for the current view.
     */
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset for every new view, so a view that is destroyed and rebuilt, as a ViewPager does
        // with far pages, loads its data again.
        loaded = false;
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }

    private void loadIfShown() {
        // A hint that arrives before the view exists fails the getView check here and is taken up
        // later by onViewCreated.
        if (!loaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            loadData();
        }
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void loadData();

    public void showLoading(Context context) {
        ((BaseActivity) context).showLoading(context);
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }
}
