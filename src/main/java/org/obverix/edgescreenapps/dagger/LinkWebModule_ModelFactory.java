/*
 * Wraps LinkWebModule.model behind the Factory interface. get forwards to the static model helper,
 * which calls the module and rejects a null result.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.linkweb.LinkWebModel;

public final class LinkWebModule_ModelFactory implements Factory<LinkWebModel> {
  private final LinkWebModule module;
  
  public LinkWebModule_ModelFactory(LinkWebModule module) {
    this.module = module;
  }

  @Override
  public LinkWebModel get() {
    // Nothing is cached here, and the module builds a new LinkWebModel on each call.
    return model(module);
  }

  public static LinkWebModule_ModelFactory create(LinkWebModule module) {
    return new LinkWebModule_ModelFactory(module);
  }

  public static LinkWebModel model(LinkWebModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.model());
  }
}
