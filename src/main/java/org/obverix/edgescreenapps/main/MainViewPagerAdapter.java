/*
 * Supplies the main window's pages to the ViewPager in MainView.
 */
package org.obverix.edgescreenapps.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingView;
import org.obverix.edgescreenapps.main.general.GeneralView;

/**
 * The main window's pages: the general page, then one page per edge.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    public MainViewPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 1 becomes "edge1" and position 3 becomes "edge3". getItem is called only for a
        // position whose fragment the manager does not already hold.
        return position == 0 ? new GeneralView() : EdgeSettingView.newInstance("edge" + position);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
