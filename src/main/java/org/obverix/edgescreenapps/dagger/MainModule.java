/*
 * Provides MainView's presenter, model and view pager adapter, each marked ActivityScope so one
 * instance serves a component. The presenter receives the model provided here. The adapter depends
 * on the view stored at construction.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.main.MainModel;
import org.obverix.edgescreenapps.main.MainPresenter;
import org.obverix.edgescreenapps.main.MainView;
import org.obverix.edgescreenapps.main.MainViewPagerAdapter;

@dagger.Module
public class MainModule {
    MainView view;

    public MainModule(MainView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainPresenter presenter(MainModel model) {
        return new MainPresenter(model);
    }


    @ActivityScope
    @Provides
    MainModel model() {
        return new MainModel();
    }

    @ActivityScope
    @Provides
    MainViewPagerAdapter adapter() {
        // Uses the held view's support fragment manager, so the view must be ready to supply it
        // when the adapter is first requested.
        return new MainViewPagerAdapter(view.getSupportFragmentManager());
    }

}
