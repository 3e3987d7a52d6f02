/*
 * Dialog for choosing an app item; its only code builds its Dagger graph from the hosting activity
 * and a module wrapping this dialog, then injects itself.
 */
package org.obverix.edgescreenapps.setItems.chooseApp;

import java.util.Objects;

import org.obverix.edgescreenapps.base.BaseChooseItemDialogView;
import org.obverix.edgescreenapps.dagger.ChooseAppDialogModule;
import org.obverix.edgescreenapps.dagger.DaggerChooseAppDialogComponent;
import org.obverix.edgescreenapps.dagger.app.AppModule;

/**
 * Dialog to choose one of the "app_" items.
 */
public class ChooseAppDialogView extends BaseChooseItemDialogView {

    @Override
    protected void inject() {
        // requireNonNull fails at once if the dialog is not yet attached to an activity.
        DaggerChooseAppDialogComponent.builder()
                .appModule(new AppModule(Objects.requireNonNull(getActivity())))
                .chooseAppDialogModule(new ChooseAppDialogModule(this))
                .build()
                .inject(this);
    }
}
