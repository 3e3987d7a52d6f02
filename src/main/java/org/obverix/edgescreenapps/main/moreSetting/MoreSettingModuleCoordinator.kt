/*
 * Dagger module supplying the more-settings coordinator, its view state and a permission helper,
 * all activity-scoped so each component reuses one instance. The coordinator's event composer
 * reads shared preferences and uses the permission helper.
 */
package org.obverix.edgescreenapps.main.moreSetting

import android.content.Context
import android.content.SharedPreferences

import com.example.component.PermissionHelper

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.obverix.edgescreenapps.android.AppEventBus
import org.obverix.edgescreenapps.android.PermissionHelperImpl
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class MoreSettingModuleCoordinator(var view: MoreSettingViewController) {

    /**
     * The result composer gets the same scoped view state the coordinator receives; Dagger rejects
     * compilation if the named preferences binding is absent.
     */
    @ActivityScope
    @Provides
    fun coordinator(@Named("org.obverix.edgescreenapps.shared") sharedPreferences: SharedPreferences,
                    viewState: MoreSettingViewState,
                    permissionHelper: PermissionHelper): MoreSettingCoordinator = MoreSettingCoordinator(sharedPreferences,
            viewState,
            MoreSettingEventComposer(sharedPreferences,
                    permissionHelper),
            MoreSettingResultComposer(viewState))


    @ActivityScope
    @Provides
    fun viewState(): MoreSettingViewState = MoreSettingViewState()

    /**
     * Context must come from another module in the component, such as the app module.
     */
    @ActivityScope
    @Provides
    fun permissionHelper(context: Context): PermissionHelper = PermissionHelperImpl(context, AppEventBus.asRelay())

}
