/*
 * Dagger module for the black list settings screen. Within one component it gives a presenter,
 * which owns a model it creates for itself, and a check box adapter. The adapter takes its context
 * and its PackageManager from the view's activity through requireActivity, so it can only be built
 * while the view has an activity.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.blackListSetting.BlackListSettingModel;
import org.obverix.edgescreenapps.blackListSetting.BlackListSettingPresenter;
import org.obverix.edgescreenapps.blackListSetting.BlackListSettingView;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;

@Module
public class BlackListSettingModule {
    BlackListSettingView view;

    public BlackListSettingModule(BlackListSettingView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BlackListSettingPresenter presenter() {
        return new BlackListSettingPresenter(new BlackListSettingModel());
    }

    @Provides
    @ActivityScope
    ItemsListWithCheckBoxAdapter adapter(IconPackManager.IconPack iconPack) {
        return new ItemsListWithCheckBoxAdapter(view.requireActivity(), null, view.requireActivity().getPackageManager(), iconPack, null);
    }
}
