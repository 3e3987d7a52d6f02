package org.obverix.edgescreenapps.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.obverix.edgescreenapps.main.general.GeneralView;

/**
 * The main window's pages: the general page, then one page per edge.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new GeneralView();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
