package com.quarolin.jianshuibao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 作用：首页四个tab的ViewPager adapter
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    /**
     * Pages keep the order of the list. The one-argument super constructor keeps the
     * setUserVisibleHint calls that tell each page when it becomes visible.
     */
    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
