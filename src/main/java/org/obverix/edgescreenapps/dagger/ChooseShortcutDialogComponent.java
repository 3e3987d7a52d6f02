/*
 * Joins AppModule and ChooseShortcutDialogModule under ActivityScope to inject a
 * ChooseShortcutDialogView. The scope annotation follows @Component here, which has no effect on
 * meaning. AppModule has to supply the icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseShortcut.ChooseShortcutDialogView;

@Component(modules = {AppModule.class, ChooseShortcutDialogModule.class})
@ActivityScope
public interface ChooseShortcutDialogComponent {

    void inject(ChooseShortcutDialogView chooseShortcutDialogView);
}
