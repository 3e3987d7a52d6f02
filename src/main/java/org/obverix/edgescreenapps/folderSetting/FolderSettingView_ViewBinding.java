/*
 * Connects a FolderSettingView to its layout. The constructor finds the recycler view and delete
 * button and stores them in the view's fields. It also routes clicks on the floating action button
 * to onFabClick through a debouncing listener. unbind clears all of this and may run only once.
 */
package org.obverix.edgescreenapps.folderSetting;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.pro.R;

public class FolderSettingView_ViewBinding implements Unbinder {
  private FolderSettingView target;

  private View fabClickView;

  public FolderSettingView_ViewBinding(FolderSettingView target) {
    // With no source view given, lookups search the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FolderSettingView_ViewBinding(final FolderSettingView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, org.obverix.edgescreenapps.R.id.delete_image_button, "field 'deleteButton'", ImageButton.class);
    view = Utils.findRequiredView(source, org.obverix.edgescreenapps.R.id.fab, "method 'onFabClick'");
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    FolderSettingView target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.deleteButton = null;

    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
