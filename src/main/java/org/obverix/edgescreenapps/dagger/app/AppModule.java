/*
 * Supplies the Context given at construction, five SharedPreferences files each picked by a @Named
 * qualifier equal to its file name, the app-wide event relay and the chosen icon pack. Every
 * binding carries @ActivityScope, so a component built with this module hands out one instance of
 * each. The icon pack binding depends on the qualified preference bindings, which in turn read
 * through the stored context.
 */
package org.obverix.edgescreenapps.dagger.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.jakewharton.rxrelay2.PublishRelay;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.android.AppEventBus;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;

@Module
public class AppModule {
    /**
     * Kept for the module's lifetime. Every preference file and the icon pack lookup are read
     * through it.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @ActivityScope
    Context context() {
        return context;
    }

    @Provides
    @ActivityScope
    @Named("org.obverix.edgescreenapps.shared")
    SharedPreferences sharedPreference() {
        // MODE_PRIVATE limits the file to this app. The @Named string must match the one at each
        // injection site exactly, or Dagger cannot resolve the binding.
        return context.getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE);
    }

    @Provides
    @ActivityScope
    @Named("org.obverix.edgescreenapps_sharedpreferences")
    SharedPreferences defaultShared() {
        // This binding follows the same pattern as the others, with a different file name; a typo
        // in either string would point at a different file.
        return context.getSharedPreferences("org.obverix.edgescreenapps_sharedpreferences", Context.MODE_PRIVATE);
    }

    @Provides
    @ActivityScope
    @Named("org.obverix.edgescreenapps.edge1")
    SharedPreferences edge1Shared() {
        // Each edge gets its own preference file, so settings for edge1 and edge2 stay separate.
        return context.getSharedPreferences("org.obverix.edgescreenapps.edge1", Context.MODE_PRIVATE);
    }

    @Provides
    @ActivityScope
    @Named("org.obverix.edgescreenapps.edge2")
    SharedPreferences edge2Shared() {
        return context.getSharedPreferences("org.obverix.edgescreenapps.edge2", Context.MODE_PRIVATE);
    }

    @Provides
    @ActivityScope
    @Named("org.obverix.edgescreenapps.exclude")
    SharedPreferences excludeShared() {
        return context.getSharedPreferences("org.obverix.edgescreenapps.exclude", Context.MODE_PRIVATE);
    }

    /**
     * The app-wide relay, so that PermissionHelperImpl and the activities see the same events.
     */
    @Provides
    @ActivityScope
    PublishRelay<AppEvent> appEvent() {
        return AppEventBus.INSTANCE.asRelay();
    }

    /**
     * The icon pack chosen in more settings, or null when none is chosen or it is gone.
     */
    @Provides
    @ActivityScope
    @Nullable
    IconPackManager.IconPack iconPack(@Named("org.obverix.edgescreenapps.shared") SharedPreferences defaultShared,
                                      @Named("org.obverix.edgescreenapps_sharedpreferences") SharedPreferences oldShared) {
        // When the key is missing, the literal "none" is used as the lookup key, just like any
        // other package name.
        String packageName = defaultShared.getString("icon_pack_packa", "none");
        return new IconPackManager(context).getAvailableIconPacks().get(packageName);
    }
}
