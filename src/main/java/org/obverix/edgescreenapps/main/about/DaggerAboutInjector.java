/*
 * Builds the About screen's object graph and fills an AboutViewController with its coordinator,
 * view state and app event relay. The Builder collects an AppModule, which is required, and an
 * AboutModule, which is created when none is given. initialize wraps each factory in a DoubleCheck
 * provider, so each of the three objects is created at most once per injector and then shared. The
 * coordinator is built from the same view state provider, so the controller and its coordinator
 * receive the same view state instance.
 */
package org.obverix.edgescreenapps.main.about;

import com.example.presentation.main.about.AboutCoordinator;
import com.example.presentation.main.about.AboutViewState;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.base.viewControll.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_AppEventFactory;

public final class DaggerAboutInjector implements AboutInjector {
  private Provider<AboutViewState> viewStateProvider;

  private Provider<AboutCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private final DaggerAboutInjector aboutInjector = this;

  private DaggerAboutInjector(AppModule appModuleParam, AboutModule aboutModuleParam) {

    initialize(appModuleParam, aboutModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final AboutModule aboutModuleParam) {
    // viewStateProvider must be assigned before the coordinator factory is created, because that
    // factory captures the provider reference at this point.
    this.viewStateProvider = DoubleCheck.provider(AboutModule_ViewStateFactory.create(aboutModuleParam));
    this.coordinatorProvider = DoubleCheck.provider(AboutModule_CoordinatorFactory.create(aboutModuleParam, viewStateProvider));
    this.appEventProvider = DoubleCheck.provider(AppModule_AppEventFactory.create(appModuleParam));
  }

  @Override
  public AboutCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(AboutViewController viewController) {
    injectAboutViewController(viewController);
  }

  private AboutViewController injectAboutViewController(AboutViewController instance) {
    // The first call to each get creates the object; later injections through this injector reuse
    // it.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private AboutModule aboutModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public AboutInjector build() {
      // Throws IllegalStateException if appModule was never supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // AboutModule has a no-argument constructor, so a default instance is used when the caller
      // supplies none.
      if (aboutModule == null) {
        this.aboutModule = new AboutModule();
      }
      return new DaggerAboutInjector(appModule, aboutModule);
    }
  }
}
