/*
 * Supplies a TriggerZoneSettingView dialog fragment with its presenter, the only dependency in
 * this graph. The builder needs just the trigger-zone module. initialize wraps the presenter
 * factory in DoubleCheck, so repeated inject calls on one component hand out the same presenter.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.main.triggerZoneSetting.TriggerZoneSettingPresenter;
import org.obverix.edgescreenapps.main.triggerZoneSetting.TriggerZoneSettingView;

@SuppressWarnings("unchecked")
public final class DaggerTriggerZoneSettingComponent implements TriggerZoneSettingComponent {
  private Provider<TriggerZoneSettingPresenter> presenterProvider;

  private final DaggerTriggerZoneSettingComponent triggerZoneSettingComponent = this;

  private DaggerTriggerZoneSettingComponent(
      TriggerZoneSettingModule triggerZoneSettingModuleParam) {

    initialize(triggerZoneSettingModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final TriggerZoneSettingModule triggerZoneSettingModuleParam) {

    // The presenter factory takes no other providers, so no assignment order matters in this
    // component.
    this.presenterProvider =
        DoubleCheck.provider(TriggerZoneSettingModule_PresenterFactory.create(
            triggerZoneSettingModuleParam));

  }

  @Override
  public void inject(TriggerZoneSettingView fragment) {
    injectTriggerZoneSettingView(fragment);
  }

  private TriggerZoneSettingView injectTriggerZoneSettingView(TriggerZoneSettingView instance) {
    // The presenter goes through the dialog-fragment member injector, not the activity injector
    // used by the other setting components.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TriggerZoneSettingModule triggerZoneSettingModule;

    private Builder() {
    }

    public Builder triggerZoneSettingModule(
        TriggerZoneSettingModule triggerZoneSettingModule) {
      this.triggerZoneSettingModule = Preconditions.checkNotNull(triggerZoneSettingModule);
      return this;
    }

    public TriggerZoneSettingComponent build() {
      // build throws when the module was never set. This component needs no AppModule.
      Preconditions.checkBuilderRequirement(triggerZoneSettingModule, TriggerZoneSettingModule.class);
      return new DaggerTriggerZoneSettingComponent(triggerZoneSettingModule);
    }
  }
}
