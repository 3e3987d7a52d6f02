/*
 * Fills a NewServiceView's dependency fields from a fixed set of Dagger Provider objects. The
 * constructor stores the twenty-eight providers, and the create factory does the same by
 * forwarding to it; neither resolves anything. When injectMembers runs, it calls get() on each
 * provider once, in declaration order. Each value goes to a static inject method that writes one
 * field of the target directly. Because the fields are assigned without setters, they must be
 * reachable from this package.
 */
package org.obverix.edgescreenapps.edgeService;

import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import dagger.MembersInjector;

import io.realm.RealmList;

import javax.inject.Named;
import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.model.Item;

public final class NewServiceView_MembersInjector implements MembersInjector<NewServiceView> {
  /**
   * Each provider is kept for the life of this injector and asked again on every injectMembers
   * call, so an injector used on several targets queries every provider each time; whether the
   * same object comes back depends on how that provider is bound.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  /**
   * Grid window layout; its type matches the three edge layout providers below, so only argument
   * position in the constructor keeps them apart.
   */
  private final Provider<WindowManager.LayoutParams> gridParamsProvider;

  private final Provider<FrameLayout> backgroundViewProvider;

  /**
   * The three edge view providers share the type Provider<View>; an argument swapped between them
   * still compiles and puts the wrong view in the wrong field.
   */
  private final Provider<View> edge1ViewProvider;

  private final Provider<View> edge2ViewProvider;

  private final Provider<View> edge3ViewProvider;

  private final Provider<String> launcherPackageNameProvider;

  private final Provider<RealmList<Item>> excludeSetProvider;

  private final Provider<WindowManager.LayoutParams> edge1ParaProvider;

  private final Provider<WindowManager.LayoutParams> edge2ParaProvider;

  private final Provider<WindowManager.LayoutParams> edge3ParaProvider;

  private final Provider<WindowManager> windowManagerProvider;

  /**
   * Boxed Float value that injectMembers unboxes into a float field; the Integer and Boolean
   * providers below are unboxed the same way, so any of them returning null throws
   * NullPointerException there.
   */
  private final Provider<Float> mScaleProvider;

  private final Provider<Integer> holdTimeProvider;

  private final Provider<Boolean> openFolderDelayProvider;

  private final Provider<Float> iconScaleProvider;

  private final Provider<Integer> animationTimeProvider;

  private final Provider<Integer> sizeIndicateTextProvider;

  private final Provider<Boolean> useAnimationProvider;

  private final Provider<Boolean> useTransitionProvider;

  private final Provider<Integer> backgroundColorProvider;

  private final Provider<Integer> backgroundClockProvider;

  private final Provider<Integer> backgroundColorPanelProvider;

  private final Provider<Integer> backgroundSearchColorProvider;

  private final Provider<Integer> backgroundBarColorPanelProvider;

  private final Provider<Integer> setSizeClockProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Presenter provider, read last in injectMembers, after every view, layout and setting field has
   * already been assigned.
   */
  private final Provider<NewServicePresenter> presenterProvider;

  /**
   * Stores the providers without calling any of them; a null provider is not noticed here and only
   * fails with NullPointerException when injectMembers calls its get().
   */
  public NewServiceView_MembersInjector(
      Provider<IconPackManager.IconPack> iconPackProvider,
      Provider<WindowManager.LayoutParams> gridParamsProvider,
      Provider<FrameLayout> backgroundViewProvider,
      Provider<View> edge1ViewProvider,
      Provider<View> edge2ViewProvider,
      Provider<View> edge3ViewProvider,
      Provider<String> launcherPackageNameProvider,
      Provider<RealmList<Item>> excludeSetProvider,
      Provider<WindowManager.LayoutParams> edge1ParaProvider,
      Provider<WindowManager.LayoutParams> edge2ParaProvider,
      Provider<WindowManager.LayoutParams> edge3ParaProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<Float> mScaleProvider,
      Provider<Integer> holdTimeProvider,
      Provider<Boolean> openFolderDelayProvider,
      Provider<Float> iconScaleProvider,
      Provider<Integer> animationTimeProvider,
      Provider<Integer> sizeIndicateTextProvider,
      Provider<Boolean> useAnimationProvider,
      Provider<Boolean> useTransitionProvider,
      Provider<Integer> backgroundColorProvider,
      Provider<Integer> backgroundClockProvider,
      Provider<Integer> backgroundColorPanelProvider,
      Provider<Integer> backgroundSearchColorProvider,
      Provider<Integer> backgroundBarColorPanelProvider,
      Provider<Integer> setSizeClockProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NewServicePresenter> presenterProvider) {
    this.iconPackProvider = iconPackProvider;
    this.gridParamsProvider = gridParamsProvider;
    this.backgroundViewProvider = backgroundViewProvider;
    this.edge1ViewProvider = edge1ViewProvider;
    this.edge2ViewProvider = edge2ViewProvider;
    this.edge3ViewProvider = edge3ViewProvider;
    this.launcherPackageNameProvider = launcherPackageNameProvider;
    this.excludeSetProvider = excludeSetProvider;
    this.edge1ParaProvider = edge1ParaProvider;
    this.edge2ParaProvider = edge2ParaProvider;
    this.edge3ParaProvider = edge3ParaProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.mScaleProvider = mScaleProvider;
    this.holdTimeProvider = holdTimeProvider;
    this.openFolderDelayProvider = openFolderDelayProvider;
    this.iconScaleProvider = iconScaleProvider;
    this.animationTimeProvider = animationTimeProvider;
    this.sizeIndicateTextProvider = sizeIndicateTextProvider;
    this.useAnimationProvider = useAnimationProvider;
    this.useTransitionProvider = useTransitionProvider;
    this.backgroundColorProvider = backgroundColorProvider;
    this.backgroundClockProvider = backgroundClockProvider;
    this.backgroundColorPanelProvider = backgroundColorPanelProvider;
    this.backgroundSearchColorProvider = backgroundSearchColorProvider;
    this.backgroundBarColorPanelProvider = backgroundBarColorPanelProvider;
    this.setSizeClockProvider = setSizeClockProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Arguments are positional and many share a type, such as the nine Provider<Integer> values, so
   * their order must match the constructor exactly.
   */
  public static MembersInjector<NewServiceView> create(
      Provider<IconPackManager.IconPack> iconPackProvider,
      Provider<WindowManager.LayoutParams> gridParamsProvider,
      Provider<FrameLayout> backgroundViewProvider,
      Provider<View> edge1ViewProvider,
      Provider<View> edge2ViewProvider,
      Provider<View> edge3ViewProvider,
      Provider<String> launcherPackageNameProvider,
      Provider<RealmList<Item>> excludeSetProvider,
      Provider<WindowManager.LayoutParams> edge1ParaProvider,
      Provider<WindowManager.LayoutParams> edge2ParaProvider,
      Provider<WindowManager.LayoutParams> edge3ParaProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<Float> mScaleProvider,
      Provider<Integer> holdTimeProvider,
      Provider<Boolean> openFolderDelayProvider,
      Provider<Float> iconScaleProvider,
      Provider<Integer> animationTimeProvider,
      Provider<Integer> sizeIndicateTextProvider,
      Provider<Boolean> useAnimationProvider,
      Provider<Boolean> useTransitionProvider,
      Provider<Integer> backgroundColorProvider,
      Provider<Integer> backgroundClockProvider,
      Provider<Integer> backgroundColorPanelProvider,
      Provider<Integer> backgroundSearchColorProvider,
      Provider<Integer> backgroundBarColorPanelProvider,
      Provider<Integer> setSizeClockProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NewServicePresenter> presenterProvider) {
    // A new injector is built on every call and nothing is cached, though two injectors over the
    // same providers behave alike.
    return new NewServiceView_MembersInjector(iconPackProvider, gridParamsProvider, backgroundViewProvider, edge1ViewProvider, edge2ViewProvider, edge3ViewProvider, launcherPackageNameProvider, excludeSetProvider, edge1ParaProvider, edge2ParaProvider, edge3ParaProvider, windowManagerProvider, mScaleProvider, holdTimeProvider, openFolderDelayProvider, iconScaleProvider, animationTimeProvider, sizeIndicateTextProvider, useAnimationProvider, useTransitionProvider, backgroundColorProvider, backgroundClockProvider, backgroundColorPanelProvider, backgroundSearchColorProvider, backgroundBarColorPanelProvider, setSizeClockProvider, sharedPreferencesProvider, presenterProvider);
  }

  /**
   * Assigns all twenty-eight fields of the given instance in the order listed; it neither checks
   * nor clears what the fields held before, so calling it twice overwrites every field with fresh
   * provider results.
   */
  @Override
  public void injectMembers(NewServiceView instance) {
    injectIconPack(instance, iconPackProvider.get());
    injectGridParams(instance, gridParamsProvider.get());
    injectBackgroundView(instance, backgroundViewProvider.get());
    injectEdge1View(instance, edge1ViewProvider.get());
    injectEdge2View(instance, edge2ViewProvider.get());
    injectEdge3View(instance, edge3ViewProvider.get());
    injectLauncherPackageName(instance, launcherPackageNameProvider.get());
    injectExcludeSet(instance, excludeSetProvider.get());
    injectEdge1Para(instance, edge1ParaProvider.get());
    injectEdge2Para(instance, edge2ParaProvider.get());
    injectEdge3Para(instance, edge3ParaProvider.get());
    injectWindowManager(instance, windowManagerProvider.get());
    // The Float from the provider is unboxed to the float parameter here; a null value stops
    // injection at this point with the earlier fields already set and the later ones untouched.
    injectMScale(instance, mScaleProvider.get());
    injectHoldTime(instance, holdTimeProvider.get());
    injectOpenFolderDelay(instance, openFolderDelayProvider.get());
    injectIconScale(instance, iconScaleProvider.get());
    injectAnimationTime(instance, animationTimeProvider.get());
    injectSizeIndicateText(instance, sizeIndicateTextProvider.get());
    injectUseAnimation(instance, useAnimationProvider.get());
    injectUseTransition(instance, useTransitionProvider.get());
    injectBackgroundColor(instance, backgroundColorProvider.get());
    injectBackgroundClock(instance, backgroundClockProvider.get());
    injectBackgroundColorPanel(instance, backgroundColorPanelProvider.get());
    injectBackgroundSearchColor(instance, backgroundSearchColorProvider.get());
    injectBackgroundBarColorPanel(instance, backgroundBarColorPanelProvider.get());
    injectSetSizeClock(instance, setSizeClockProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static inject method writes one field and nothing else, so it can be used alone to set or
   * replace that field without touching the others.
   */
  public static void injectIconPack(NewServiceView instance, IconPackManager.IconPack iconPack) {
    instance.iconPack = iconPack;
  }

  /**
   * The qualifier names the binding the field takes its value from; the method body only assigns
   * the argument it receives.
   */
  @Named("grid_params")
  public static void injectGridParams(NewServiceView instance, WindowManager.LayoutParams gridParams) {
    instance.gridParams = gridParams;
  }

  /**
   * The binding and the field are named differently: the FrameLayout stored in backgroundView
   * comes from the binding qualified as clockParentsView.
   */
  @Named("clockParentsView")
  public static void injectBackgroundView(NewServiceView instance, FrameLayout backgroundView) {
    instance.backgroundView = backgroundView;
  }

  @Named("edge_1_view")
  public static void injectEdge1View(NewServiceView instance, View edge1View) {
    instance.edge1View = edge1View;
  }

  @Named("edge_2_view")
  public static void injectEdge2View(NewServiceView instance, View edge2View) {
    instance.edge2View = edge2View;
  }

  @Named("edge_3_view")
  public static void injectEdge3View(NewServiceView instance, View edge3View) {
    instance.edge3View = edge3View;
  }

  @Named("launcher_packagename")
  public static void injectLauncherPackageName(NewServiceView instance, String launcherPackageName) {
    instance.launcherPackageName = launcherPackageName;
  }

  /**
   * The RealmList reference is stored as given, so the view field and the provider's result are
   * the same list object.
   */
  @Named("excludeSet")
  public static void injectExcludeSet(NewServiceView instance, RealmList<Item> excludeSet) {
    instance.excludeSet = excludeSet;
  }

  @Named("edge1Para")
  public static void injectEdge1Para(NewServiceView instance, WindowManager.LayoutParams edge1Para) {
    instance.edge1Para = edge1Para;
  }

  @Named("edge2Para")
  public static void injectEdge2Para(NewServiceView instance, WindowManager.LayoutParams edge2Para) {
    instance.edge2Para = edge2Para;
  }

  @Named("edge3Para")
  public static void injectEdge3Para(NewServiceView instance, WindowManager.LayoutParams edge3Para) {
    instance.edge3Para = edge3Para;
  }

  /**
   * WindowManager carries no qualifier, so the unqualified binding of that type is the one used.
   */
  public static void injectWindowManager(NewServiceView instance, WindowManager windowManager) {
    instance.windowManager = windowManager;
  }

  @Named("m_scale")
  public static void injectMScale(NewServiceView instance, float mScale) {
    instance.mScale = mScale;
  }

  /**
   * holdTime, like the other int fields, is set from the unboxed Integer with no range check, so
   * zero or negative values pass through unchanged.
   */
  @Named("holdTime")
  public static void injectHoldTime(NewServiceView instance, int holdTime) {
    instance.holdTime = holdTime;
  }

  @Named("open_folder_delay")
  public static void injectOpenFolderDelay(NewServiceView instance, boolean openFolderDelay) {
    instance.openFolderDelay = openFolderDelay;
  }

  @Named("icon_scale")
  public static void injectIconScale(NewServiceView instance, float iconScale) {
    instance.iconScale = iconScale;
  }

  @Named("animationTime")
  public static void injectAnimationTime(NewServiceView instance, int animationTime) {
    instance.animationTime = animationTime;
  }

  @Named("sizeIndicatetextName")
  public static void injectSizeIndicateText(NewServiceView instance, int sizeIndicateText) {
    instance.sizeIndicateText = sizeIndicateText;
  }

  @Named("useAnimation")
  public static void injectUseAnimation(NewServiceView instance, boolean useAnimation) {
    instance.useAnimation = useAnimation;
  }

  @Named("useTransition")
  public static void injectUseTransition(NewServiceView instance, boolean useTransition) {
    instance.useTransition = useTransition;
  }

  @Named("background_color")
  public static void injectBackgroundColor(NewServiceView instance, int backgroundColor) {
    instance.backgroundColor = backgroundColor;
  }

  @Named("background_clock")
  public static void injectBackgroundClock(NewServiceView instance, int backgroundClock) {
    instance.backgroundClock = backgroundClock;
  }

  @Named("background_panel")
  public static void injectBackgroundColorPanel(NewServiceView instance, int backgroundColorPanel) {
    instance.backgroundColorPanel = backgroundColorPanel;
  }

  @Named("background_search")
  public static void injectBackgroundSearchColor(NewServiceView instance,
      int backgroundSearchColor) {
    instance.backgroundSearchColor = backgroundSearchColor;
  }

  @Named("background_bar_panel")
  public static void injectBackgroundBarColorPanel(NewServiceView instance,
      int backgroundBarColorPanel) {
    instance.backgroundBarColorPanel = backgroundBarColorPanel;
  }

  @Named("size_clock")
  public static void injectSetSizeClock(NewServiceView instance, int setSizeClock) {
    instance.setSizeClock = setSizeClock;
  }

  @Named("org.obverix.edgescreenapps.shared")
  public static void injectSharedPreferences(NewServiceView instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Assigned last by injectMembers; the presenter comes from its provider as is and is not handed
   * the view here.
   */
  public static void injectPresenter(NewServiceView instance, NewServicePresenter presenter) {
    instance.presenter = presenter;
  }
}
