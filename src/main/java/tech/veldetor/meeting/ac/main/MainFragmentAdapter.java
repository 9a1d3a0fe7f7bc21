package tech.veldetor.meeting.ac.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import tech.veldetor.meeting.base.BaseFragment;

/**
 * Pages of MainActivity's ViewPager: the tab fragments, in the order of the tab titles. The tabs
 * draw their own titles and icons, so the adapter supplies only the fragments.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragmentList;

    public MainFragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        // BaseFragment loads its data lazily from setUserVisibleHint, so the pager must keep
        // calling it.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
