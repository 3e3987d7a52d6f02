/*
 * Provides the recent-apps settings screen's presenter, model and slots adapter, each scoped to
 * one component instance. The model is titled from a string resource read through the view, plus
 * the given collection id. The presenter wraps that same scoped model.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.SlotsAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.recentSetting.RecentSettingModel;
import org.obverix.edgescreenapps.recentSetting.RecentSettingPresenter;
import org.obverix.edgescreenapps.recentSetting.RecentSettingView;

@Module
public class RecentSettingModule {
    /**
     * Package-private and set only in the constructor; the model and the adapter both depend on
     * it.
     */
    RecentSettingView view;
    String collectionId;

    public RecentSettingModule(RecentSettingView view, String collectionId) {
        this.view = view;
        this.collectionId = collectionId;
    }

    @Provides
    @ActivityScope
    RecentSettingPresenter presenter(RecentSettingModel model) {
        return new RecentSettingPresenter(model);
    }

    @Provides
    @ActivityScope
    RecentSettingModel model() {
        return new RecentSettingModel(view.getString(R.string.recent_apps), collectionId);
    }

    @Provides
    @ActivityScope
    SlotsAdapter adapter(IconPackManager.IconPack iconPack) {
        // The icon pack may be null because AppModule marks its binding @Nullable.
        return new SlotsAdapter(view, null, true, iconPack, 0);
    }
}
