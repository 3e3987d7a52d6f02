/*
 * Connects a QrCodeGeneralActivity to its layout using ButterKnife. The constructor looks up three
 * views and stores them in the activity's fields. It then attaches click listeners to six more
 * views, and each listener calls one of the activity's handler methods. Each clicked view is kept
 * in its own field so that unbind can remove its listener later. unbind may run only once, and a
 * second call throws.
 */
package org.obverix.edgescreenapps.qrCodeScanner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.R;

public class QrCodeGeneralActivity_ViewBinding implements Unbinder {
  private QrCodeGeneralActivity target;

  private View view7f0b0133;

  private View view7f0b0094;

  private View view7f0b013f;

  private View view7f0b013e;

  private View view7f0b0145;

  private View view7f0b0146;

  public QrCodeGeneralActivity_ViewBinding(QrCodeGeneralActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeGeneralActivity_ViewBinding(final QrCodeGeneralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.enter_qr_code, "field 'editText'", EditText.class);
    target.textCreateView = Utils.findRequiredViewAsType(source, R.id.create_qr_text, "field 'textCreateView'", TextView.class);
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qr_image_view, "field 'qrImageView'", ImageView.class);
    // The view local is reused for each clickable view. Each one is also saved in its own field,
    // because unbind needs it after this constructor returns.
    view = Utils.findRequiredView(source, R.id.scan_code_general, "method 'scanCode'");
    view7f0b0133 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // scanCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanCode(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_qr_code, "method 'createQr'");
    view7f0b0094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createQr(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_color_qr, "method 'pickColorQr'");
    view7f0b013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickColorQr(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_logo_qr, "method 'pickLogoQr'");
    view7f0b013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickLogoQr(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_qr_code, "method 'saveQr'");
    view7f0b0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveQr(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qr_code, "method 'shareQr'");
    view7f0b0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareQr(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is nulled, so the activity's view fields can
    // still be cleared below.
    QrCodeGeneralActivity target = this.target;
    // A null target means unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.textCreateView = null;
    target.qrImageView = null;

    // Listeners are detached before the references are dropped, because the anonymous listeners
    // capture the activity and would otherwise stay reachable through the views.
    view7f0b0133.setOnClickListener(null);
    view7f0b0133 = null;
    view7f0b0094.setOnClickListener(null);
    view7f0b0094 = null;
    view7f0b013f.setOnClickListener(null);
    view7f0b013f = null;
    view7f0b013e.setOnClickListener(null);
    view7f0b013e = null;
    view7f0b0145.setOnClickListener(null);
    view7f0b0145 = null;
    view7f0b0146.setOnClickListener(null);
    view7f0b0146 = null;
  }
}
