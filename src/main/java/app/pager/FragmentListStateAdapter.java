/*
 * Feeds a ViewPager2 from a prebuilt fragment list: createFragment returns the stored instance at
 * that position, and the page count is the list's size.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListStateAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentListStateAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
