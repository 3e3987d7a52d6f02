/*
 * Dagger component that joins AppModule and ChooseShortcutsSetDialogModule under ActivityScope.
 * Its inject() fills the dialog view's annotated fields from the bindings those modules provide.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseShortcutsSet.ChooseShortcutsSetDialogView;

@Component(modules = {AppModule.class,ChooseShortcutsSetDialogModule.class})
@ActivityScope
public interface ChooseShortcutsSetDialogComponent {
    void inject(ChooseShortcutsSetDialogView chooseShortcutsSetDialogView);
}
