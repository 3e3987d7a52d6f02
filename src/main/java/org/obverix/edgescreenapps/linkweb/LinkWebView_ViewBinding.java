/*
 * Wires a LinkWebView to its layout: the constructor finds required views by id, stores them in
 * the target's fields, and attaches click listeners that call the target's methods. unbind undoes
 * this by nulling those fields and detaching the listeners. The two saved View fields exist only
 * so unbind can reach the clickable views again. unbind can run once per binding; a second call
 * throws.
 */
package org.obverix.edgescreenapps.linkweb;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.R;

public class LinkWebView_ViewBinding implements Unbinder {
  private LinkWebView target;

  private View view7f0a006b;

  private View view7f0a01d8;

  public LinkWebView_ViewBinding(LinkWebView target) {
    // Lookups start from the window's decor view, so the target's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LinkWebView_ViewBinding(final LinkWebView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.link_web_list_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_link_web, "field 'addLink' and method 'showDialodAddLink'");
    target.addLink = Utils.castView(view, R.id.add_link_web, "field 'addLink'", ImageButton.class);
    view7f0a006b = view;
    // The debouncing listener drops repeat clicks that arrive together, so a quick double tap
    // opens the add-link dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialodAddLink();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_link_web, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.fab_exit, "method 'exitActivity'");
    view7f0a01d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitActivity();
      }
    });
  }

  @Override
  public void unbind() {
    LinkWebView target = this.target;
    // Nulling target below marks the bindings as cleared, so a repeated call fails here instead of
    // reaching the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addLink = null;
    target.searchView = null;

    // Removing the listeners also drops their captured reference to target, so the views no longer
    // keep the activity reachable.
    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
    view7f0a01d8.setOnClickListener(null);
    view7f0a01d8 = null;
  }
}
