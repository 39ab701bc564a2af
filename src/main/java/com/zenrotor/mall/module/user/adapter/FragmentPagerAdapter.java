/*
 * Feeds a ViewPager from two parallel lists: the title and fragment at the same index form one
 * page. The page count comes from the titles list alone, so setNewTitles can change how many pages
 * exist. Every position must therefore have a fragment at that index. Because it extends
 * FragmentStatePagerAdapter, pages that go off screen may have their fragment state saved and
 * their views destroyed.
 */
package com.zenrotor.mall.module.user.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> fragmentList;
    private List<String> mTitles;

    public FragmentPagerAdapter(@NonNull FragmentManager fm, List<String> mTitles, List<Fragment> fragmentList) {
        super(fm);
        this.mTitles = mTitles;
        this.fragmentList = fragmentList;
    }

    public void setNewTitles(List<String> newTitles) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.mTitles = newTitles == null ? new ArrayList<>() : newTitles;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


}
