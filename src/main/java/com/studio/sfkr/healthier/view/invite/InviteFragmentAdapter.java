/*
 * Pager adapter that makes one InviteListFragment page per tag in infos, titled with the tag's
 * name and given its id. addData replaces the tag list and notifies the pager. mFragments maps
 * each position to the fragment currently attached there, added on instantiation and removed on
 * destruction, so getFragment returns null for a page not currently instantiated.
 */
package com.studio.sfkr.healthier.view.invite;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.studio.sfkr.healthier.common.net.support.bean.InviteTagsResponce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InviteFragmentAdapter extends FragmentPagerAdapter {

    private List<InviteTagsResponce.ResultBean> infos = new ArrayList<>();
    private SparseArray<InviteListFragment> mFragments;

    public InviteFragmentAdapter(FragmentManager fm) {
        super(fm);
        // infos is still empty here, so getCount gives 0 and the array starts with no capacity,
        // growing as pages are added.
        mFragments = new SparseArray<>(getCount());
    }


    public void addData(Collection<InviteTagsResponce.ResultBean> collection) {
        infos.clear();
        infos.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        InviteListFragment customerTabFragment = new InviteListFragment();
        // position must be below infos.size(), otherwise get throws.
        long tags = infos.get(position).getId();
        customerTabFragment.setTagID(tags);
        mFragments.put(position, customerTabFragment);
        return customerTabFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment already held by the FragmentManager without calling
        // getItem, so the map is updated here too.
        InviteListFragment fragment = (InviteListFragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        mFragments.remove(position);
    }

    public InviteListFragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return infos.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return infos.get(position).getName();
    }


}
