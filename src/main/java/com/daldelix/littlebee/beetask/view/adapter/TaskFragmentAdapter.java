/*
 * Supplies ViewPager2 with TaskWebFragment pages from a list that the caller installs with
 * setFragments. createFragment returns the stored fragment at a given position. setCurrentFragment
 * marks only the page at the given position as user-visible. setFragments only stores the list and
 * sends no change notification.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daldelix.littlebee.beetask.view.fragment.TaskWebFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskFragmentAdapter extends FragmentStateAdapter {

    private List<TaskWebFragment> fragments = new ArrayList<>();

    public TaskFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Returns null for positions at or past the end of the list.
     */
    public TaskWebFragment getFragment(int position) {
        if (position < fragments.size())
            return fragments.get(position);
        return null;
    }


    public void setCurrentFragment(int position) {
        try {
            // Exactly one fragment gets true when the position is in range, and an out-of-range
            // position sets them all to false; any exception thrown in the loop is discarded.
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).setUserVisibleHint(i == position);
            }
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, so the list holds the fragments that the pager
        // shows.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void setFragments(List<TaskWebFragment> fragments) {
        this.fragments = fragments;
    }
}
