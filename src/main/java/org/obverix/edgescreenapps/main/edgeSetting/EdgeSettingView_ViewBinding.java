/*
 * Connects an EdgeSettingView to its inflated layout through ButterKnife. The constructor looks up
 * each child view by id and stores it in the target's fields. It also gives each clickable view a
 * debouncing listener that forwards taps to a handler method on the target. The binding keeps its
 * own reference to every clickable view so that unbind can later detach those listeners. Call
 * unbind at most once, because a second call finds target already null and throws.
 */
package org.obverix.edgescreenapps.main.edgeSetting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.R;

public class EdgeSettingView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects that
   * bindings were already released.
   */
  private EdgeSettingView target;

  /**
   * The clickable views are held here as well as on the target, because several of them, such as
   * enableLayoutView, have no target field and unbind could not otherwise reach them to remove
   * listeners.
   */
  private View recentSetView;

  private View quickActionsSetView;

  private View circleFavoriteSetView;

  private View gridFavoriteSetView;

  private View enableLayoutView;

  private View modeLayoutView;

  private View triggerZoneView;

  private View avoidKeyboardView;

  private View showGuideView;

  private View setIconEdgeView;

  private View setGuideColorView;

  public EdgeSettingView_ViewBinding(EdgeSettingView target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup; after each lookup its value is copied
    // into the target field, where one exists, and into the matching private field before the
    // listener is attached.
    View view;
    // The quoted description names the field in the exception Utils throws when the id is absent
    // from source or the view is not of the requested class, so a layout change fails here at bind
    // time.
    target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_edge, "field 'enableSwitch'", Switch.class);
    target.avoidKeyboardSwitch = Utils.findRequiredViewAsType(source, R.id.avoid_keyboard_switch, "field 'avoidKeyboardSwitch'", Switch.class);
    target.showGuideSwitch = Utils.findRequiredViewAsType(source, R.id.show_guide_switch, "field 'showGuideSwitch'", Switch.class);
    target.currentModeText = Utils.findRequiredViewAsType(source, R.id.mode_description, "field 'currentModeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recent_set, "field 'recent' and method 'recentClick'");
    target.recent = view;
    recentSetView = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap on the recent row calls recentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recentClick();
      }
    });
    // Separators are bound only as plain views with no listener, so unbind only needs to null
    // their target fields.
    target.recentSeparator = Utils.findRequiredView(source, R.id.recent_set_separator, "field 'recentSeparator'");
    view = Utils.findRequiredView(source, R.id.quick_actions_set, "field 'quickAction' and method 'quickActionsClick'");
    target.quickAction = view;
    quickActionsSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickActionsClick();
      }
    });
    target.quickActionSeparator = Utils.findRequiredView(source, R.id.quick_actions_set_separator, "field 'quickActionSeparator'");
    view = Utils.findRequiredView(source, R.id.circle_favorite_set, "field 'circleFavorite' and method 'circleClick'");
    target.circleFavorite = view;
    circleFavoriteSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleClick();
      }
    });
    target.circleFavoriteSeparator = Utils.findRequiredView(source, R.id.circle_favorite_set_separator, "field 'circleFavoriteSeparator'");
    view = Utils.findRequiredView(source, R.id.grid_favorite_set, "field 'gridFavorite' and method 'gridClick'");
    target.gridFavorite = view;
    gridFavoriteSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gridClick();
      }
    });
    target.gridFavoriteSeparator = Utils.findRequiredView(source, R.id.grid_favorite_set_separator, "field 'gridFavoriteSeparator'");
    target.recentSetDescription = Utils.findRequiredViewAsType(source, R.id.recent_set_description, "field 'recentSetDescription'", TextView.class);
    target.quickActionsSetDescription = Utils.findRequiredViewAsType(source, R.id.quick_actions_set_description, "field 'quickActionsSetDescription'", TextView.class);
    target.gridFavoriteSetDescription = Utils.findRequiredViewAsType(source, R.id.grid_favorite_set_description, "field 'gridFavoriteSetDescription'", TextView.class);
    target.circleFavoriteSetDescription = Utils.findRequiredViewAsType(source, R.id.circle_favorite_set_description, "field 'circleFavoriteSetDescription'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
    // enable_layout is bound only for its click handler; no target field receives it, so
    // enableLayoutView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.enable_layout, "method 'enableClick'");
    enableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_layout, "method 'modeClick'");
    modeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trigger_zone, "method 'triggerZoneClick'");
    triggerZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.triggerZoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.avoid_keyboard, "method 'avoidKeyboardClick'");
    avoidKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avoidKeyboardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_guide, "method 'showGuideClick'");
    showGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_icon_edge, "method 'setIconEdge'");
    setIconEdgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIconEdge();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_guide_color, "method 'guideColorClick'");
    setGuideColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideColorClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the views while a repeated call sees null.
    EdgeSettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the target must not read any bound field until it is bound again, or
    // it will hit null.
    target.enableSwitch = null;
    target.avoidKeyboardSwitch = null;
    target.showGuideSwitch = null;
    target.currentModeText = null;
    target.recent = null;
    target.recentSeparator = null;
    target.quickAction = null;
    target.quickActionSeparator = null;
    target.circleFavorite = null;
    target.circleFavoriteSeparator = null;
    target.gridFavorite = null;
    target.gridFavoriteSeparator = null;
    target.recentSetDescription = null;
    target.quickActionsSetDescription = null;
    target.gridFavoriteSetDescription = null;
    target.circleFavoriteSetDescription = null;
    target.parent = null;

    // Removing each listener matters because the anonymous listeners capture the target, and a
    // view outliving the binding would otherwise keep the target reachable.
    recentSetView.setOnClickListener(null);
    recentSetView = null;
    quickActionsSetView.setOnClickListener(null);
    quickActionsSetView = null;
    circleFavoriteSetView.setOnClickListener(null);
    circleFavoriteSetView = null;
    gridFavoriteSetView.setOnClickListener(null);
    gridFavoriteSetView = null;
    enableLayoutView.setOnClickListener(null);
    enableLayoutView = null;
    modeLayoutView.setOnClickListener(null);
    modeLayoutView = null;
    triggerZoneView.setOnClickListener(null);
    triggerZoneView = null;
    avoidKeyboardView.setOnClickListener(null);
    avoidKeyboardView = null;
    showGuideView.setOnClickListener(null);
    showGuideView = null;
    setIconEdgeView.setOnClickListener(null);
    setIconEdgeView = null;
    setGuideColorView.setOnClickListener(null);
    setGuideColorView = null;
  }
}
