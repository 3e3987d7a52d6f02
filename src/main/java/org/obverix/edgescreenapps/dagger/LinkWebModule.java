/*
 * Provides the LinkWebView screen's presenter, model and list adapter, each marked ActivityScope
 * so one instance serves a component. The presenter is built on the model this module also
 * provides. The adapter draws its context and package manager from the view held since
 * construction.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.linkweb.LinkWebModel;
import org.obverix.edgescreenapps.linkweb.LinkWebPresent;
import org.obverix.edgescreenapps.linkweb.LinkWebView;

@dagger.Module
public class LinkWebModule {
    LinkWebView linkWebView;

    public LinkWebModule(LinkWebView linkWebView) {
        this.linkWebView = linkWebView;
    }

    @ActivityScope
    @Provides
    LinkWebPresent present(LinkWebModel model) {
        return new LinkWebPresent(model);
    }

    @ActivityScope
    @Provides
    LinkWebModel model() {
        return new LinkWebModel();
    }

    @ActivityScope
    @Provides
    ItemsListWithCheckBoxAdapter adapter(IconPackManager.IconPack iconPack) {
        // Reads the context and package manager from the held view when the adapter is first
        // requested, so the view must already be able to supply them.
        return new ItemsListWithCheckBoxAdapter(linkWebView.getContext(), null, linkWebView.getPackageManager(),
                iconPack, null);
    }

}
