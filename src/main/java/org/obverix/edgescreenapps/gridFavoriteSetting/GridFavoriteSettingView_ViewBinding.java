/*
 * Binds the views of a grid favourite settings screen into fields of a GridFavoriteSettingView and
 * routes clicks on its rows to that view's handler methods. The constructor first lets the base
 * collection-setting binding attach its shared views, then looks up each id under the given root,
 * fills the target's fields and installs a debouncing click listener per clickable row. unbind
 * reverses this: it clears the target's fields, detaches every listener and then calls the base
 * unbind. It may run once per binding, since a second call finds the target already cleared and
 * throws.
 */
package org.obverix.edgescreenapps.gridFavoriteSetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingView_ViewBinding;

public class GridFavoriteSettingView_ViewBinding extends BaseCollectionSettingView_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  private GridFavoriteSettingView target;

  /**
   * Each clicked view is kept in its own field because unbind nulls the target's fields before it
   * removes the listeners, and several clickable rows are never stored on the target at all.
   */
  private View columnsCountClickView;

  private View rowsCountClickView;

  private View valueBackgroundGridClickView;

  private View longPressActionClickView;

  private View shortcutsSpaceClickView;

  private View horizontalMarginClickView;

  private View verticalMarginClickView;

  private View positionClickView;

  private View stayOnScreenClickView;

  private View startInstantGridShortcutsClickView;

  private View modeGridNameClickView;

  /**
   * Searches the whole window's decor view, so every required id below must be somewhere in the
   * target's window.
   */
  public GridFavoriteSettingView_ViewBinding(GridFavoriteSettingView target) {
    this(target, target.getWindow().getDecorView());
  }

  public GridFavoriteSettingView_ViewBinding(final GridFavoriteSettingView target, View source) {
    // Base fields are bound first; if any base lookup fails, the exception is thrown before any
    // field of this class is set.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws IllegalStateException, quoting the description string, if the id is absent
    // or the view is not of the given type, so a layout change surfaces here rather than as a
    // later null.
    target.marginLayout = Utils.findRequiredViewAsType(source, R.id.margin, "field 'marginLayout'", LinearLayout.class);
    // This row is both stored on the target and made clickable, so the same view is kept in both
    // places.
    view = Utils.findRequiredView(source, R.id.columns_count, "field 'columnsCount' and method 'onSetColumnsCountClick'");
    target.columnsCount = view;
    columnsCountClickView = view;
    // The debouncing listener drops further clicks until its re-enable has run on the main thread,
    // so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetColumnsCountClick();
      }
    });
    target.columnsCountTitle = Utils.findRequiredViewAsType(source, R.id.columns_count_title, "field 'columnsCountTitle'", TextView.class);
    target.rowsCountTitle = Utils.findRequiredViewAsType(source, R.id.rows_count_title, "field 'rowsCountTitle'", TextView.class);
    target.columnsCountValue = Utils.findRequiredViewAsType(source, R.id.columns_count_value, "field 'columnsCountValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rows_count, "field 'rowsCount' and method 'onSetRowsClick'");
    target.rowsCount = view;
    rowsCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetRowsClick();
      }
    });
    target.rowsCountValue = Utils.findRequiredViewAsType(source, R.id.rows_count_value, "field 'rowsCountValue'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.shortcuts_space_value, "field 'space'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position_value, "field 'position'", TextView.class);
    target.horizontalMargin = Utils.findRequiredViewAsType(source, R.id.horizontal_margin_value, "field 'horizontalMargin'", TextView.class);
    target.verticalMargin = Utils.findRequiredViewAsType(source, R.id.vertical_margin_value, "field 'verticalMargin'", TextView.class);
    target.stayOnScreenSwitch = Utils.findRequiredViewAsType(source, R.id.stay_on_screen_switch, "field 'stayOnScreenSwitch'", Switch.class);
    target.stayOnScreenDescription = Utils.findRequiredViewAsType(source, R.id.stay_on_screen_description, "field 'stayOnScreenDescription'", TextView.class);
    target.startInstantShortcuts = Utils.findRequiredViewAsType(source, R.id.start_instant_grid_shortcuts_switch, "field 'startInstantShortcuts'", Switch.class);
    target.modeGridNameSwitch = Utils.findRequiredViewAsType(source, R.id.mode_grid_name_switch, "field 'modeGridNameSwitch'", Switch.class);
    // This id is resolved through the pro package's R class instead of this module's, yet it is
    // looked up under the same root.
    target.longPressDescription = Utils.findRequiredViewAsType(source, org.obverix.edgescreenapps.pro.R.id.long_press_description, "field 'longPressDescription'", TextView.class);
    target.colorGrid = Utils.findRequiredViewAsType(source, R.id.panel_value_background_grid, "field 'colorGrid'", ColorPanelView.class);
    // Only a click target: no target field receives this view, and its click calls
    // setValueBackgroundCircle.
    view = Utils.findRequiredView(source, R.id.value_background_grid, "method 'setValueBackgroundCircle'");
    valueBackgroundGridClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setValueBackgroundCircle();
      }
    });
    // From here to the end of the constructor each row is click-only and each listener calls
    // exactly one no-argument method on the target.
    view = Utils.findRequiredView(source, R.id.long_press_action, "method 'onLongPressClick'");
    longPressActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLongPressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shortcuts_space, "method 'onSetShortcutsSpaceClick'");
    shortcutsSpaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetShortcutsSpaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_margin, "method 'onMarginHorizontalClick'");
    horizontalMarginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarginHorizontalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vertical_margin, "method 'onMarginVerticalClick'");
    verticalMarginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarginVerticalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.position, "method 'onPositionClick'");
    positionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stay_on_screen, "method 'onStayOnScreenClick'");
    stayOnScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStayOnScreenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_instant_grid_shortcuts, "method 'onStartInstantGrid'");
    startInstantGridShortcutsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartInstantGrid();
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_grid_name, "method 'onModeGridName'");
    modeGridNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeGridName();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so the listener cleanup below
    // can still refer to it and a repeated unbind fails at the check.
    GridFavoriteSettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the target from holding on to views after unbind; any target code
    // reading these fields after that point sees null.
    target.marginLayout = null;
    target.columnsCount = null;
    target.columnsCountTitle = null;
    target.rowsCountTitle = null;
    target.columnsCountValue = null;
    target.rowsCount = null;
    target.rowsCountValue = null;
    target.space = null;
    target.position = null;
    target.horizontalMargin = null;
    target.verticalMargin = null;
    target.stayOnScreenSwitch = null;
    target.stayOnScreenDescription = null;
    target.startInstantShortcuts = null;
    target.modeGridNameSwitch = null;
    target.longPressDescription = null;
    target.colorGrid = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the target reachable after unbind.
    columnsCountClickView.setOnClickListener(null);
    columnsCountClickView = null;
    rowsCountClickView.setOnClickListener(null);
    rowsCountClickView = null;
    valueBackgroundGridClickView.setOnClickListener(null);
    valueBackgroundGridClickView = null;
    longPressActionClickView.setOnClickListener(null);
    longPressActionClickView = null;
    shortcutsSpaceClickView.setOnClickListener(null);
    shortcutsSpaceClickView = null;
    horizontalMarginClickView.setOnClickListener(null);
    horizontalMarginClickView = null;
    verticalMarginClickView.setOnClickListener(null);
    verticalMarginClickView = null;
    positionClickView.setOnClickListener(null);
    positionClickView = null;
    stayOnScreenClickView.setOnClickListener(null);
    stayOnScreenClickView = null;
    startInstantGridShortcutsClickView.setOnClickListener(null);
    startInstantGridShortcutsClickView = null;
    modeGridNameClickView.setOnClickListener(null);
    modeGridNameClickView = null;

    // The base unbind runs last, mirroring the constructor, which bound the base fields first.
    super.unbind();
  }
}
