/*
 * Connects a TriggerZoneSettingView to the widgets under a root view. The constructor looks up
 * each required child by resource id and stores it in the target's fields. It also attaches
 * debounced click listeners that pass taps on the two buttons to the target's defaultClick and
 * okClick. The instance keeps the target and both button views so that unbind can later clear
 * every field and detach both listeners. unbind may run only once per instance.
 */
package org.obverix.edgescreenapps.main.triggerZoneSetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.R;

public class TriggerZoneSettingView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TriggerZoneSettingView target;

  /**
   * Kept apart from target.defaultButton because unbind nulls that field first and still needs
   * this view to remove its listener.
   */
  private View defaultButtonView;

  private View okButtonView;

  public TriggerZoneSettingView_ViewBinding(final TriggerZoneSettingView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.positionSpinner = Utils.findRequiredViewAsType(source, R.id.position_spinner, "field 'positionSpinner'", Spinner.class);
    target.sensitiveSeekBar = Utils.findRequiredViewAsType(source, R.id.sensitive_seek_bar, "field 'sensitiveSeekBar'", SeekBar.class);
    target.lengthSeekBar = Utils.findRequiredViewAsType(source, R.id.length_seek_bar, "field 'lengthSeekBar'", SeekBar.class);
    target.widthSeekBar = Utils.findRequiredViewAsType(source, R.id.width_seek_bar, "field 'widthSeekBar'", SeekBar.class);
    target.offsetSeekBar = Utils.findRequiredViewAsType(source, R.id.offset_seek_bar, "field 'offsetSeekBar'", SeekBar.class);
    // One lookup serves both the field and the click handler, so the same view object gets the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.default_button, "field 'defaultButton' and method 'defaultClick'");
    target.defaultButton = Utils.castView(view, R.id.default_button, "field 'defaultButton'", Button.class);
    defaultButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it resets after an earlier one,
    // so a quick double tap runs defaultClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.defaultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'okClick'");
    target.okButton = Utils.castView(view, R.id.ok_button, "field 'okButton'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClick();
      }
    });
    target.sensitiveValue = Utils.findRequiredViewAsType(source, R.id.sensitive_value, "field 'sensitiveValue'", TextView.class);
    target.lengthValue = Utils.findRequiredViewAsType(source, R.id.length_value, "field 'lengthValue'", TextView.class);
    target.widthValue = Utils.findRequiredViewAsType(source, R.id.width_value, "field 'widthValue'", TextView.class);
    target.offsetValue = Utils.findRequiredViewAsType(source, R.id.offset_value, "field 'offsetValue'", TextView.class);
    // edge is kept as a plain View, so no type check happens here.
    target.edge = Utils.findRequiredView(source, R.id.edge, "field 'edge'");
    target.imageDrop = Utils.findRequiredViewAsType(source, R.id.icon_drop_down, "field 'imageDrop'", ImageView.class);
    target.marginSeekBar = Utils.findRequiredViewAsType(source, R.id.margin_seek_bar, "field 'marginSeekBar'", SeekBar.class);
    target.marginValue = Utils.findRequiredViewAsType(source, R.id.margin_value, "field 'marginValue'", TextView.class);
    // The ids spell landscape differently from the field names; the lookup uses the ids exactly as
    // declared in R.
    target.marginLandscapeSeekBar = Utils.findRequiredViewAsType(source, R.id.margin_landspace_seek_bar, "field 'marginLandscapeSeekBar'", SeekBar.class);
    target.marginLandscapeValue = Utils.findRequiredViewAsType(source, R.id.margin_landspce_value, "field 'marginLandscapeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TriggerZoneSettingView target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled button
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionSpinner = null;
    target.sensitiveSeekBar = null;
    target.lengthSeekBar = null;
    target.widthSeekBar = null;
    target.offsetSeekBar = null;
    target.defaultButton = null;
    target.okButton = null;
    target.sensitiveValue = null;
    target.lengthValue = null;
    target.widthValue = null;
    target.offsetValue = null;
    target.edge = null;
    target.imageDrop = null;
    target.marginSeekBar = null;
    target.marginValue = null;
    target.marginLandscapeSeekBar = null;
    target.marginLandscapeValue = null;

    // Removing the listener drops the anonymous listener's hold on the target.
    defaultButtonView.setOnClickListener(null);
    defaultButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
