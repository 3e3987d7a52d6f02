/*
 * Supplies LinkWebPresent instances: get pulls a LinkWebModel from the injected provider and
 * passes it to LinkWebModule.present, which wraps it in a new presenter. The module and model
 * provider are set once at construction. The static present helper lets the same path run without
 * a factory instance.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.linkweb.LinkWebModel;
import org.obverix.edgescreenapps.linkweb.LinkWebPresent;

public final class LinkWebModule_PresentFactory implements Factory<LinkWebPresent> {
  private final LinkWebModule module;
  
  private final Provider<LinkWebModel> linkWebModelProvider;
  
  public LinkWebModule_PresentFactory(LinkWebModule module, Provider<LinkWebModel> linkWebModelProvider) {
    this.module = module;
    this.linkWebModelProvider = linkWebModelProvider;
  }

  @Override
  public LinkWebPresent get() {
    // Whether presenters share one model depends on the provider given, since it is asked on every
    // call.
    return present(module, linkWebModelProvider.get());
  }

  public static LinkWebModule_PresentFactory create(LinkWebModule module, Provider<LinkWebModel> linkWebModelProvider) {
    return new LinkWebModule_PresentFactory(module, linkWebModelProvider);
  }

  public static LinkWebPresent present(LinkWebModule instance, LinkWebModel model) {
    // A null from the module method ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.present(model));
  }
}
