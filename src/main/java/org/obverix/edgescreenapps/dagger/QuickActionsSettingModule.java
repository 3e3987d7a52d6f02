/*
 * Provides the quick action settings screen's presenter, model and slots adapter, each scoped so
 * that one component hands out a single instance. The model gets its title from a string resource
 * read through the view, together with the collection id given here. The presenter receives that
 * same scoped model.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.SlotsAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingModel;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingPresenter;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingView;

@Module
public class QuickActionsSettingModule {
    /**
     * Package-private and set only by the constructor; the model and the adapter both read it.
     */
    QuickActionSettingView view;
    String collectionId;

    public QuickActionsSettingModule(QuickActionSettingView view, String collectionId) {
        this.view = view;
        this.collectionId = collectionId;
    }

    @Provides
    @ActivityScope
    QuickActionSettingPresenter presenter(QuickActionSettingModel model) {
        return new QuickActionSettingPresenter(model);
    }

    @Provides
    @ActivityScope
    QuickActionSettingModel model() {
        return new QuickActionSettingModel(view.getString(R.string.main_outer_ring_setting), collectionId);
    }

    @Provides
    @ActivityScope
    SlotsAdapter adapter(IconPackManager.IconPack iconPack) {
        // iconPack comes from AppModule, whose binding is @Nullable, so the adapter may be built
        // with a null pack.
        return new SlotsAdapter(view, null, true, iconPack, 0);
    }
}
