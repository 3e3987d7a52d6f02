/*
 * Binds a collection-setting screen's views and click handlers, and later undoes the binding. The
 * constructor looks up the current-set text, recycler view and delete button and stores them on
 * the target. The required lookups fail if their view is absent, but the size control is optional.
 * Clicks pass through debouncing listeners that call the target's handlers. unbind clears the
 * fields and listeners and may run only once.
 */
package org.obverix.edgescreenapps.base.collectionSetting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.R;

public class BaseCollectionSettingView_ViewBinding implements Unbinder {
  private BaseCollectionSettingView target;

  private View sizeView;

  private View currentSetView;

  public BaseCollectionSettingView_ViewBinding(BaseCollectionSettingView target) {
    // The activity window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public BaseCollectionSettingView_ViewBinding(BaseCollectionSettingView target, View source) {
    this.target = target;

    target.currentSetText = Utils.findRequiredViewAsType(source, R.id.current_set_text, "field 'currentSetText'", TextView.class);
    // Unlike the other ids, this one comes from the pro R class.
    target.recyclerView = Utils.findRequiredViewAsType(source, org.obverix.edgescreenapps.pro.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_image_button, "field 'deleteButton'", ImageButton.class);
    // A plain findViewById is used here instead of a required lookup, so a layout without a size
    // view leaves sizeView null and wires no listener.
    View view = source.findViewById(R.id.size);
    if (view != null) {
      sizeView = view;
      // The debouncing listener drops clicks that arrive right after one it has already handled.
      sizeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSizeClick();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.current_set, "method 'currentSetClick'");
    currentSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentSetClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCollectionSettingView target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentSetText = null;
    target.recyclerView = null;
    target.deleteButton = null;

    // This null check matches the optional size lookup in the constructor.
    if (sizeView != null) {
      sizeView.setOnClickListener(null);
      sizeView = null;
    }
    // currentSetView was bound by a required lookup, so it is non-null on the first unbind.
    currentSetView.setOnClickListener(null);
    currentSetView = null;

  }
}
