/*
 * Builds the dependencies for the FAQ screen and puts them into a FaqsViewControll. Each provider
 * is wrapped in DoubleCheck, so within one injector the view state, coordinator and app event
 * relay are each created once and then reused. That means getCoordinator and inject hand out the
 * same coordinator. The nested Builder needs an AppModule. It creates a FaqsModule when none is
 * given, and only then builds the injector.
 */
package org.obverix.edgescreenapps.faqs;

import com.example.presentation.faqs.FaqsCoordinator;
import com.example.presentation.faqs.FaqsViewState;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.base.viewControll.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_AppEventFactory;

public final class DaggerFaqsInjector implements FaqsInjector {
  private Provider<FaqsCoordinator> coordinatorProvider;

  private Provider<FaqsViewState> viewStateProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private DaggerFaqsInjector(AppModule appModuleParam, FaqsModule faqsModuleParam) {

    initialize(appModuleParam, faqsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam, final FaqsModule faqsModuleParam) {
    // The view state provider must exist before the coordinator provider, because the coordinator
    // factory takes it as input.
    this.viewStateProvider = DoubleCheck.provider(FaqsModule_ViewStateFactory.create(faqsModuleParam));
    this.coordinatorProvider = DoubleCheck.provider(FaqsModule_CoordinatorFactory.create(faqsModuleParam, viewStateProvider));
    this.appEventProvider = DoubleCheck.provider(AppModule_AppEventFactory.create(appModuleParam));
  }

  @Override
  public FaqsCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(FaqsViewControll faqsViewControll) {
    injectFaqsViewControll(faqsViewControll);
  }

  /**
   * All three values come from the cached providers. Every view injected by this injector
   * therefore shares the same coordinator, view state and relay.
   */
  private FaqsViewControll injectFaqsViewControll(FaqsViewControll instance) {
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private FaqsModule faqsModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModuleParam) {
      // checkNotNull throws NullPointerException on null, so a module cannot be cleared once set.
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    public Builder faqsModule(FaqsModule faqsModuleParam) {
      this.faqsModule = Preconditions.checkNotNull(faqsModuleParam);
      return this;
    }

    public FaqsInjector build() {
      // Throws IllegalStateException if appModule was never set. The FAQ module, by contrast, has
      // a default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (faqsModule == null) {
        this.faqsModule = new FaqsModule();
      }
      return new DaggerFaqsInjector(appModule, faqsModule);
    }
  }
}
