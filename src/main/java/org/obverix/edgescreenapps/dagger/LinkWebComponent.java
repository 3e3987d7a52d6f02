/*
 * Declares the activity-scoped injector for LinkWebView, built from LinkWebModule and AppModule
 * bindings so it can fill that view's injected fields.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.linkweb.LinkWebView;

@ActivityScope
@Component(modules = {LinkWebModule.class, AppModule.class})
public interface LinkWebComponent {
    void inject(LinkWebView linkWebView);
}
