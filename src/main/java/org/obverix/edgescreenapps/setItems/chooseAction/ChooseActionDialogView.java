package org.obverix.edgescreenapps.setItems.chooseAction;

import java.util.Objects;

import org.obverix.edgescreenapps.base.BaseChooseItemDialogView;
import org.obverix.edgescreenapps.dagger.ChooseActionDialogModule;
import org.obverix.edgescreenapps.dagger.DaggerChooseActionDialogComponent;
import org.obverix.edgescreenapps.dagger.app.AppModule;

/**
 * Dialog to choose one of the "action_" items.
 */
public class ChooseActionDialogView extends BaseChooseItemDialogView {

    /**
     * Single placeholder value pushed when only the signal matters.
     */
    public enum Irrelevant {
        INSTANCE
    }

    @Override
    protected void inject() {
        DaggerChooseActionDialogComponent.builder()
                .appModule(new AppModule(Objects.requireNonNull(getActivity())))
                .chooseActionDialogModule(new ChooseActionDialogModule(this))
                .build()
                .inject(this);
    }
}
