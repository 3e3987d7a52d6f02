/*
 * Wires a MainView's fields and click handlers to views found under a root view, and later tears
 * that wiring down. The one-argument constructor uses the target window's decor view as the root.
 * The two-argument constructor looks up each required view by resource id, stores it on the target
 * or in a private field, and gives each clickable view a debouncing listener that calls a target
 * method. unbind may run only once after construction: it clears the target's view fields and
 * detaches every listener installed here.
 */
package org.obverix.edgescreenapps.main;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.obverix.edgescreenapps.R;

public class MainView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so it also records whether the bindings are still live.
   */
  private MainView target;

  /**
   * These ten fields keep each clickable view only so unbind can remove its listener; some of
   * these views are also stored on the target, and others are held only here.
   */
  private View aboutProView;

  private View upgradeView;

  private View permissionMissingView;

  private View moreSettingView;

  private View sendFeedbackView;

  private View reviewView;

  private View changelogView;

  private View translateView;

  private View faqsView;

  private View aboutView;

  /**
   * Required lookups throw if an id is absent, so the target's layout must already be set on its
   * window before this runs.
   */
  public MainView_ViewBinding(MainView target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainView_ViewBinding(final MainView target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view before it is stored in its own field.
    View view;
    // The quoted description becomes part of the error message if the id is missing or the view is
    // not of the requested type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.about_pro_version, "field 'aboutProButton' and method 'aboutProClick'");
    target.aboutProButton = view;
    aboutProView = view;
    // The debouncing listener drops a click that follows another handled click too closely, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutProClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade, "field 'upgradeButton' and method 'onUpgradeClick'");
    target.upgradeButton = view;
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeClick();
      }
    });
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.checkTab1 = Utils.findRequiredViewAsType(source, R.id.check_tab_1, "field 'checkTab1'", ImageView.class);
    target.checkTab2 = Utils.findRequiredViewAsType(source, R.id.check_tab_2, "field 'checkTab2'", ImageView.class);
    target.checkTab3 = Utils.findRequiredViewAsType(source, R.id.check_tab_3, "field 'checkTab3'", ImageView.class);
    target.checkTab4 = Utils.findRequiredViewAsType(source, R.id.check_tab_4, "field 'checkTab4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.permission_missing, "field 'permissionMissing' and method 'onPermissionClick'");
    target.permissionMissing = view;
    permissionMissingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermissionClick();
      }
    });
    // From here on the target has no field for the view; only the click handler is bound, so this
    // class holds the sole reference.
    view = Utils.findRequiredView(source, R.id.more_setting, "method 'moreSettingClick'");
    moreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_feedback, "method 'emailClick'");
    sendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.review, "method 'onReviewClick'");
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.changelog, "method 'whatNewClick'");
    changelogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatNewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.translate, "method 'translateClick'");
    translateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.translateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faqs, "method 'onFAQsClick'");
    faqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onAboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared; a second unbind then finds null
    // and throws.
    MainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so target code must not use them once bindings
    // are cleared.
    target.viewPager = null;
    target.drawer = null;
    target.toolbar = null;
    target.aboutProButton = null;
    target.upgradeButton = null;
    target.bottomNavigationView = null;
    target.checkTab1 = null;
    target.checkTab2 = null;
    target.checkTab3 = null;
    target.checkTab4 = null;
    target.permissionMissing = null;

    // Each listener captures the target, so removing it stops the view from keeping the MainView
    // reachable.
    aboutProView.setOnClickListener(null);
    aboutProView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    permissionMissingView.setOnClickListener(null);
    permissionMissingView = null;
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    changelogView.setOnClickListener(null);
    changelogView = null;
    translateView.setOnClickListener(null);
    translateView = null;
    faqsView.setOnClickListener(null);
    faqsView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
