/*
 * Supplies a NewServiceView service with everything it needs to draw three edge views, a grid, a
 * clock background and panel colors over other windows, plus its presenter. The Builder collects
 * an AppModule and a NewServiceModule; initialize builds about thirty cached providers in
 * dependency order; injectNewServiceView then calls get on each and hands the values to the
 * service through its members injector. Several providers share inputs: one Realm feeds all three
 * edges and the exclude set, one scale value feeds every edge view and layout, and one
 * SharedPreferences feeds the icon pack, the guide color, every timing, size and color setting,
 * and the presenter.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmList;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.edgeService.NewServiceModel;
import org.obverix.edgescreenapps.edgeService.NewServicePresenter;
import org.obverix.edgescreenapps.edgeService.NewServiceView;
import org.obverix.edgescreenapps.edgeService.NewServiceView_MembersInjector;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Item;

public final class DaggerNewServiceComponent implements NewServiceComponent {
  private Provider<NewServicePresenter> presenterProvider;

  private Provider<NewServiceModel> modelProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<WindowManager.LayoutParams> gridParamsProvider;

  private Provider<FrameLayout> clockParentsViewProvider;

  private Provider<Realm> realmProvider;

  private Provider<Edge> edge1Provider;

  private Provider<Float> mScaleProvider;

  private Provider<View> edge1ViewProvider;

  private Provider<Integer> guideColorProvider;

  private Provider<Edge> edge2Provider;

  private Provider<View> edge2ViewProvider;

  private Provider<View> edge3ViewProvider;

  private Provider<Edge> edge3Provider;

  private Provider<String> launcherPackageNameProvider;

  private Provider<RealmList<Item>> excludeSetProvider;

  private Provider<WindowManager.LayoutParams> edge1ParaProvider;

  private Provider<WindowManager.LayoutParams> edge2ParaProvider;

  private Provider<WindowManager.LayoutParams> edge3ParaProvider;

  private Provider<WindowManager> windowManagerProvider;

  private Provider<Integer> holdTimeProvider;

  private Provider<Boolean> openFolderDelayProvider;

  private Provider<Float> iconScaleProvider;

  private Provider<Integer> animationTimeProvider;

  private Provider<Integer> sizeIndicateTextProvider;

  private Provider<Boolean> useAnimationProvider;

  private Provider<Boolean> useTransitionProvider;

  private Provider<Integer> backgroundColorProvider;

  private Provider<Integer> backgroundClockProvider;

  private Provider<Integer> backgroundColorPanelProvider;

  private Provider<Integer> backgroundColorSearchProvider;

  private Provider<Integer> backgroundColorBarPanelProvider;

  private Provider<Integer> setSizeClockProvider;

  private DaggerNewServiceComponent newServiceComponent;

  /**
   * Both modules are already null-checked by the Builder; initialize assigns every provider before
   * this returns.
   */
  private DaggerNewServiceComponent(AppModule appModuleParam, NewServiceModule newServiceModuleParam) {
    this.newServiceComponent = this;
    initialize(appModuleParam, newServiceModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Any reordering must keep each provider assigned above every create call that receives it,
   * because factories capture the provider field as it is at that moment; for example
   * edge1ViewProvider needs edge1Provider and mScaleProvider set first.
   */
  private void initialize(final AppModule appModuleParam, final NewServiceModule newServiceModuleParam) {
    // Read by the icon pack, the guide color, all setting providers and the presenter, and
    // injected into the service as well, so all of them see one cached SharedPreferences.
    this.sharedPreferenceProvider = DoubleCheck.provider(
        AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider = DoubleCheck.provider(
        AppModule_DefaultSharedFactory.create(appModuleParam));
    this.iconPackProvider = DoubleCheck.provider(
        AppModule_IconPackFactory.create(
            appModuleParam, sharedPreferenceProvider, defaultSharedProvider));
    this.gridParamsProvider = DoubleCheck.provider(
        NewServiceModule_GridParamsFactory.create(newServiceModuleParam));
    this.clockParentsViewProvider = DoubleCheck.provider(
        NewServiceModule_ClockParentsViewFactory.create(newServiceModuleParam));
    // One cached Realm is shared by edge1, edge2, edge3 and the exclude set, so all four are read
    // through the same instance.
    this.realmProvider = DoubleCheck.provider(
        NewServiceModule_RealmFactory.create(newServiceModuleParam));
    // Each edge is cached once, so the Edge given to its view, its layout params and the model is
    // the same object; a change made through one is seen by the others.
    this.edge1Provider = DoubleCheck.provider(
        NewServiceModule_Edge1Factory.create(newServiceModuleParam, realmProvider));
    this.mScaleProvider = DoubleCheck.provider(
        NewServiceModule_MScaleFactory.create(newServiceModuleParam));
    // Edge 1's view is built without the guide color, unlike edges 2 and 3 below.
    this.edge1ViewProvider = DoubleCheck.provider(
        NewServiceModule_Edge1ViewFactory.create(
            newServiceModuleParam, edge1Provider, mScaleProvider));
    this.edge2Provider = DoubleCheck.provider(
        NewServiceModule_Edge2Factory.create(newServiceModuleParam, realmProvider));
    // Assigned before edge2ViewProvider because that factory and the edge 3 view factory both take
    // it.
    this.guideColorProvider = DoubleCheck.provider(
        NewServiceModule_GuideColorFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.edge2ViewProvider = DoubleCheck.provider(
        NewServiceModule_Edge2ViewFactory.create(
            newServiceModuleParam, edge2Provider, mScaleProvider, guideColorProvider));
    this.edge3Provider = DoubleCheck.provider(
        NewServiceModule_Edge3Factory.create(newServiceModuleParam, realmProvider));
    this.edge3ViewProvider = DoubleCheck.provider(
        NewServiceModule_Edge3ViewFactory.create(
            newServiceModuleParam, edge3Provider, mScaleProvider, guideColorProvider));
    this.launcherPackageNameProvider = DoubleCheck.provider(
        NewServiceModule_LauncherPackageNameFactory.create(newServiceModuleParam));
    // The exclude list is typed as a RealmList of Item and comes from the shared Realm above.
    this.excludeSetProvider = DoubleCheck.provider(
        NewServiceModule_ExcludeSetFactory.create(newServiceModuleParam, realmProvider));
    // Layout params for each edge combine the shared scale with that edge, matching the scale used
    // for its view.
    this.edge1ParaProvider = DoubleCheck.provider(
        NewServiceModule_Edge1ParaFactory.create(newServiceModuleParam, mScaleProvider, edge1Provider));
    this.edge2ParaProvider = DoubleCheck.provider(
        NewServiceModule_Edge2ParaFactory.create(newServiceModuleParam, mScaleProvider, edge2Provider));
    this.edge3ParaProvider = DoubleCheck.provider(
        NewServiceModule_Edge3ParaFactory.create(newServiceModuleParam, mScaleProvider, edge3Provider));
    this.windowManagerProvider = DoubleCheck.provider(
        NewServiceModule_WindowManagerFactory.create(newServiceModuleParam));
    // This and each setting provider below is read from preferences once per component on its
    // first get; a preference changed later is not reflected in values handed out by this
    // component, only in a new one.
    this.holdTimeProvider = DoubleCheck.provider(
        NewServiceModule_HoldTimeFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.openFolderDelayProvider = DoubleCheck.provider(
        NewServiceModule_OpenFolderDelayFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.iconScaleProvider = DoubleCheck.provider(
        NewServiceModule_IconScaleFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.animationTimeProvider = DoubleCheck.provider(
        NewServiceModule_AnimationTimeFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.sizeIndicateTextProvider = DoubleCheck.provider(
        NewServiceModule_SizeIndicateTextFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.useAnimationProvider = DoubleCheck.provider(
        NewServiceModule_UseAnimationFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.useTransitionProvider = DoubleCheck.provider(
        NewServiceModule_UseTransitionFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.backgroundColorProvider = DoubleCheck.provider(
        NewServiceModule_BackgroundColorFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.backgroundClockProvider = DoubleCheck.provider(
        NewServiceModule_BackgroundClockFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.backgroundColorPanelProvider = DoubleCheck.provider(
        NewServiceModule_BackgroundColorPanelFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.backgroundColorSearchProvider = DoubleCheck.provider(
        NewServiceModule_BackgroundColorSearchFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.backgroundColorBarPanelProvider = DoubleCheck.provider(
        NewServiceModule_BackgroundColorBarPanelFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    this.setSizeClockProvider = DoubleCheck.provider(
        NewServiceModule_SetSizeClockFactory.create(newServiceModuleParam, sharedPreferenceProvider));
    // Assigned late because the model takes the scale, icon scale, launcher package name and all
    // three edges, each of which must already be set.
    this.modelProvider = DoubleCheck.provider(
        NewServiceModule_ModelFactory.create(
            newServiceModuleParam,
            mScaleProvider,
            iconScaleProvider,
            launcherPackageNameProvider,
            edge1Provider,
            edge2Provider,
            edge3Provider));
    // The presenter takes modelProvider and sharedPreferenceProvider, so it must come after both;
    // it is the last link in the dependency chain.
    this.presenterProvider = DoubleCheck.provider(
        NewServiceModule_PresenterFactory.create(
            newServiceModuleParam, modelProvider, sharedPreferenceProvider));
  }

  @Override
  public void inject(NewServiceView service) {
    injectNewServiceView(service);
  }

  /**
   * Each get builds its object on first call and then returns the cached one; the first get on an
   * edge view, for instance, also builds that edge and the Realm, and later gets reuse them.
   */
  private NewServiceView injectNewServiceView(NewServiceView instance) {
    NewServiceView_MembersInjector.injectIconPack(instance, iconPackProvider.get());
    NewServiceView_MembersInjector.injectGridParams(instance, gridParamsProvider.get());
    NewServiceView_MembersInjector.injectBackgroundView(instance, clockParentsViewProvider.get());
    NewServiceView_MembersInjector.injectEdge1View(instance, edge1ViewProvider.get());
    NewServiceView_MembersInjector.injectEdge2View(instance, edge2ViewProvider.get());
    NewServiceView_MembersInjector.injectEdge3View(instance, edge3ViewProvider.get());
    NewServiceView_MembersInjector.injectLauncherPackageName(instance, launcherPackageNameProvider.get());
    NewServiceView_MembersInjector.injectExcludeSet(instance, excludeSetProvider.get());
    NewServiceView_MembersInjector.injectEdge1Para(instance, edge1ParaProvider.get());
    NewServiceView_MembersInjector.injectEdge2Para(instance, edge2ParaProvider.get());
    NewServiceView_MembersInjector.injectEdge3Para(instance, edge3ParaProvider.get());
    NewServiceView_MembersInjector.injectWindowManager(instance, windowManagerProvider.get());
    // Injects the same cached scale that sized the edge views and their layout params above.
    NewServiceView_MembersInjector.injectMScale(instance, mScaleProvider.get());
    NewServiceView_MembersInjector.injectHoldTime(instance, holdTimeProvider.get());
    NewServiceView_MembersInjector.injectOpenFolderDelay(instance, openFolderDelayProvider.get());
    NewServiceView_MembersInjector.injectIconScale(instance, iconScaleProvider.get());
    NewServiceView_MembersInjector.injectAnimationTime(instance, animationTimeProvider.get());
    NewServiceView_MembersInjector.injectSizeIndicateText(instance, sizeIndicateTextProvider.get());
    NewServiceView_MembersInjector.injectUseAnimation(instance, useAnimationProvider.get());
    NewServiceView_MembersInjector.injectUseTransition(instance, useTransitionProvider.get());
    NewServiceView_MembersInjector.injectBackgroundColor(instance, backgroundColorProvider.get());
    NewServiceView_MembersInjector.injectBackgroundClock(instance, backgroundClockProvider.get());
    NewServiceView_MembersInjector.injectBackgroundColorPanel(instance, backgroundColorPanelProvider.get());
    NewServiceView_MembersInjector.injectBackgroundSearchColor(instance, backgroundColorSearchProvider.get());
    NewServiceView_MembersInjector.injectBackgroundBarColorPanel(instance, backgroundColorBarPanelProvider.get());
    NewServiceView_MembersInjector.injectSetSizeClock(instance, setSizeClockProvider.get());
    NewServiceView_MembersInjector.injectSharedPreferences(instance, sharedPreferenceProvider.get());
    // Requested last; by now the edges and other model inputs are already cached, so building the
    // model and presenter here reuses those instances rather than making new ones.
    NewServiceView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private NewServiceModule newServiceModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder newServiceModule(NewServiceModule newServiceModule) {
      this.newServiceModule = Preconditions.checkNotNull(newServiceModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule or newServiceModule was never set; null arguments
     * were already rejected by the setters.
     */
    public NewServiceComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(newServiceModule, NewServiceModule.class);
      return new DaggerNewServiceComponent(appModule, newServiceModule);
    }
  }
}
