/*
 * Binds the views of a QuickActionSettingView's layout to its fields and routes clicks on ten
 * setting rows to the matching handler methods on that target. The constructor first lets the base
 * collection-setting binding attach its own views, then looks up each view by id, throwing if one
 * is missing or has the wrong type. Each clickable row is kept in a field so that unbind can
 * detach its listener later. unbind releases everything in reverse ownership: this class's fields
 * and listeners first, then the base class's, and it may run only once.
 */
package org.obverix.edgescreenapps.quickActionSetting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingView_ViewBinding;

public class QuickActionSettingView_ViewBinding extends BaseCollectionSettingView_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind can detect
   * that the bindings are already gone.
   */
  private QuickActionSettingView target;

  /**
   * The clickable row views are kept only so that unbind can remove their listeners; the target
   * never receives them.
   */
  private View valueBackgroundActionClickView;

  private View longPressActionClickView;

  private View stayQuickActionClickView;

  private View visibilityOptionClickView;

  private View stayOnScreenClickView;

  private View startInstantActionShortcutsClickView;

  private View iconSizeActionClickView;

  private View circleSizeActionOnlyClickView;

  private View showQuickActionOnlyClickView;

  private View setCombineCollectionShowClickView;

  /**
   * Convenience form that searches the target's whole window through its decor view, so any id in
   * the window's layout can be found.
   */
  public QuickActionSettingView_ViewBinding(QuickActionSettingView target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickActionSettingView_ViewBinding(final QuickActionSettingView target, View source) {
    // The base binding runs first, so the shared collection-setting fields are set before the
    // views specific to this screen are looked up.
    super(target, source);

    this.target = target;

    // Reused as a scratch reference for each clickable row before it is copied into its own field.
    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
    target.visibilityOptionDescription = Utils.findRequiredViewAsType(source, R.id.visibility_option_description, "field 'visibilityOptionDescription'", TextView.class);
    target.stayQuickAction = Utils.findRequiredViewAsType(source, R.id.stay_quick_action_switch, "field 'stayQuickAction'", Switch.class);
    target.startInstantShortcuts = Utils.findRequiredViewAsType(source, R.id.start_instant_action_shortcuts_switch, "field 'startInstantShortcuts'", Switch.class);
    target.showQuickActionSwitch = Utils.findRequiredViewAsType(source, R.id.show_quick_action_only_switch, "field 'showQuickActionSwitch'", Switch.class);
    target.cardViewCombine = Utils.findRequiredViewAsType(source, R.id.card_view_combine_collection, "field 'cardViewCombine'", CardView.class);
    target.iconSizeText = Utils.findRequiredViewAsType(source, R.id.icon_size_action_text, "field 'iconSizeText'", TextView.class);
    target.circleSizeAction = Utils.findRequiredViewAsType(source, R.id.circle_size_action_only_description, "field 'circleSizeAction'", TextView.class);
    target.stayOnScreenSwitch = Utils.findRequiredViewAsType(source, R.id.stay_on_screen_switch, "field 'stayOnScreenSwitch'", Switch.class);
    target.stayOnScreenDescription = Utils.findRequiredViewAsType(source, R.id.stay_on_screen_description, "field 'stayOnScreenDescription'", TextView.class);
    // Unlike the other lookups, this id comes from the pro package's R class rather than this
    // package's R.
    target.longPressDescription = Utils.findRequiredViewAsType(source, org.obverix.edgescreenapps.pro.R.id.long_press_description, "field 'longPressDescription'", TextView.class);
    target.combineCollectionDescription = Utils.findRequiredViewAsType(source, R.id.set_combine_collection_show_description, "field 'combineCollectionDescription'", TextView.class);
    target.colorAction = Utils.findRequiredViewAsType(source, R.id.panel_value_background_action, "field 'colorAction'", ColorPanelView.class);
    // The quoted text names the handler method for the error message if the row is missing; only
    // the click matters here, so the view is not cast.
    view = Utils.findRequiredView(source, R.id.value_background_action, "method 'setValueBackgroundCircle'");
    valueBackgroundActionClickView = view;
    // ButterKnife's debouncing listener swallows further clicks on any debounced view until the
    // main thread re-enables it, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setValueBackgroundCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.long_press_action, "method 'onLongPressClick'");
    longPressActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLongPressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stay_quick_action, "method 'onStayQuickAction'");
    stayQuickActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStayQuickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.visibility_option, "method 'onVisibilityOptionClick'");
    visibilityOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisibilityOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stay_on_screen, "method 'setStayOnScreenSwitch'");
    stayOnScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStayOnScreenSwitch();
      }
    });
    // The row itself carries the click, while the switch inside it (bound above as
    // startInstantShortcuts) is only referenced for its state.
    view = Utils.findRequiredView(source, R.id.start_instant_action_shortcuts, "method 'startInstantAction'");
    startInstantActionShortcutsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startInstantAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_size_action, "method 'onIconSizeAction'");
    iconSizeActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconSizeAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_size_action_only, "method 'setSizeCircleAction'");
    circleSizeActionOnlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSizeCircleAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_quick_action_only, "method 'showQuickActionOnly'");
    showQuickActionOnlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQuickActionOnly();
      }
    });
    // Last binding; the target's cardViewCombine field is the card around this row.
    view = Utils.findRequiredView(source, R.id.set_combine_collection_show, "method 'openSelectShortcutsSet'");
    setCombineCollectionShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSelectShortcutsSet();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared before any other work, so a repeated call
    // fails at the null check instead of touching views that were already released.
    QuickActionSettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to views of the layout, which may outlive
    // neither the window nor this binding.
    target.sizeText = null;
    target.visibilityOptionDescription = null;
    target.stayQuickAction = null;
    target.startInstantShortcuts = null;
    target.showQuickActionSwitch = null;
    target.cardViewCombine = null;
    target.iconSizeText = null;
    target.circleSizeAction = null;
    target.stayOnScreenSwitch = null;
    target.stayOnScreenDescription = null;
    target.longPressDescription = null;
    target.combineCollectionDescription = null;
    target.colorAction = null;

    // Each anonymous listener holds the target, so the listener is detached before the row
    // reference is dropped; otherwise the view would keep the target reachable.
    valueBackgroundActionClickView.setOnClickListener(null);
    valueBackgroundActionClickView = null;
    longPressActionClickView.setOnClickListener(null);
    longPressActionClickView = null;
    stayQuickActionClickView.setOnClickListener(null);
    stayQuickActionClickView = null;
    visibilityOptionClickView.setOnClickListener(null);
    visibilityOptionClickView = null;
    stayOnScreenClickView.setOnClickListener(null);
    stayOnScreenClickView = null;
    startInstantActionShortcutsClickView.setOnClickListener(null);
    startInstantActionShortcutsClickView = null;
    iconSizeActionClickView.setOnClickListener(null);
    iconSizeActionClickView = null;
    circleSizeActionOnlyClickView.setOnClickListener(null);
    circleSizeActionOnlyClickView = null;
    showQuickActionOnlyClickView.setOnClickListener(null);
    showQuickActionOnlyClickView = null;
    setCombineCollectionShowClickView.setOnClickListener(null);
    setCombineCollectionShowClickView = null;

    // The base class clears its own fields last, in the reverse of the order the constructor bound
    // them.
    super.unbind();
  }
}
