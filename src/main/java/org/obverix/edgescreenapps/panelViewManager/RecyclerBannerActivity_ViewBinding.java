/*
 * Connects RecyclerBannerActivity's six view fields and five click handlers to views found by id
 * under a root view, and undoes this in unbind. Each clicked view is kept in a field so unbind can
 * remove its listener. The activity calls bind in onCreate and unbind in onDestroy.
 */
package org.obverix.edgescreenapps.panelViewManager;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.R;

public class RecyclerBannerActivity_ViewBinding implements Unbinder {
  private RecyclerBannerActivity target;

  private View view7f0a03fb;

  private View view7f0a00fd;

  private View view7f0a0208;

  private View view7f0a0209;

  private View view7f0a04fc;

  public RecyclerBannerActivity_ViewBinding(RecyclerBannerActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RecyclerBannerActivity_ViewBinding(final RecyclerBannerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.circleDescription = Utils.findRequiredViewAsType(source, R.id.circle_favorite_panel_description, "field 'circleDescription'", TextView.class);
    target.actionDescription = Utils.findRequiredViewAsType(source, R.id.quick_actions_panel_description, "field 'actionDescription'", TextView.class);
    target.gridDescription = Utils.findRequiredViewAsType(source, R.id.grid_favorite_panel_description, "field 'gridDescription'", TextView.class);
    target.gridDescription2 = Utils.findRequiredViewAsType(source, R.id.grid_favorite_panel_description_2, "field 'gridDescription2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_orderpanel, "field 'recyclerView'", RecyclerView.class);
    target.turnPanelLeftSwitch = Utils.findRequiredViewAsType(source, R.id.switch_panel_left_switch, "field 'turnPanelLeftSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.quick_actions_panel, "method 'setQuickAction'");
    view7f0a03fb = view;
    // DebouncingOnClickListener drops a click that comes in quick succession after another, so a
    // double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setQuickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_favorite_panel, "method 'setCircleFavorite'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setCircleFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_favorite_panel, "method 'setGridFavorite'");
    view7f0a0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setGridFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_favorite_panel_2, "method 'setGridFavorite2'");
    view7f0a0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setGridFavorite2();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_panel_left, "method 'setTurnLeftPanel'");
    view7f0a04fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setTurnLeftPanel();
      }
    });
  }

  @Override
  public void unbind() {
    RecyclerBannerActivity target = this.target;
    // A second call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views.
    target.circleDescription = null;
    target.actionDescription = null;
    target.gridDescription = null;
    target.gridDescription2 = null;
    target.recyclerView = null;
    target.turnPanelLeftSwitch = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    view7f0a03fb.setOnClickListener(null);
    view7f0a03fb = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
    view7f0a04fc.setOnClickListener(null);
    view7f0a04fc = null;
  }
}
