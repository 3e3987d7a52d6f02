/*
 * Connects a GeneralView to its inflated layout. The constructor looks up nine views by id and
 * stores them in the target's fields, then wires sixteen clickable views so that each click calls
 * one target method with no arguments. It keeps its own references to those sixteen views so that
 * unbind can detach their listeners and drop every reference, letting the target and the layout be
 * released. The constructor runs once against a laid-out source, and unbind can succeed only once
 * after that.
 */
package org.obverix.edgescreenapps.main.general;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.R;

public class GeneralView_ViewBinding implements Unbinder {
  /**
   * The bound view. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private GeneralView target;

  /**
   * This field and the fifteen View fields below are kept only so that unbind can remove their
   * click listeners. The target never sees them.
   */
  private View hideInformationView;

  private View recentView;

  private View quickActionsView;

  private View gridFavoriteView;

  private View circleFavoriteView;

  private View panelView;

  private View createLinkWebView;

  private View createStickerView;

  private View listRecordAudioView;

  private View mergeImagesView;

  private View scanCodeView;

  private View blackListView;

  private View rateAppGoView;

  private View darkThemeModeView;

  private View permissionStartGoView;

  private View goFaqIntentView;

  /**
   * Every lookup is required: ButterKnife's Utils throws when the id is missing from source or the
   * view has the wrong type, and the message uses the quoted description. The layout must
   * therefore contain every id listed here, and after this constructor none of the stored views is
   * null.
   */
  public GeneralView_ViewBinding(final GeneralView target, View source) {
    this.target = target;

    // A single local is reused for each clickable view. Each lookup is copied into its own field
    // before the next one overwrites this variable.
    View view;
    // The nine typed lookups come first. They only fill target fields and attach no listeners.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", ViewGroup.class);
    target.switchCompatDark = Utils.findRequiredViewAsType(source, R.id.dark_theme_switch, "field 'switchCompatDark'", SwitchCompat.class);
    target.hideSwitch = Utils.findRequiredViewAsType(source, R.id.hide_information_switch, "field 'hideSwitch'", SwitchCompat.class);
    target.informationQuick = Utils.findRequiredViewAsType(source, R.id.information_quick, "field 'informationQuick'", TextView.class);
    target.informationRecent = Utils.findRequiredViewAsType(source, R.id.information_recent, "field 'informationRecent'", TextView.class);
    target.informationCircle = Utils.findRequiredViewAsType(source, R.id.information_circle, "field 'informationCircle'", TextView.class);
    target.informationGrid = Utils.findRequiredViewAsType(source, R.id.information_grid, "field 'informationGrid'", TextView.class);
    target.informationPanel = Utils.findRequiredViewAsType(source, R.id.information_panel, "field 'informationPanel'", TextView.class);
    target.informationBlack = Utils.findRequiredViewAsType(source, R.id.information_black, "field 'informationBlack'", TextView.class);
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run. A fast double tap on any of these rows therefore calls the target method
    // once.
    view = Utils.findRequiredView(source, R.id.hide_information, "method 'onHideInformation'");
    hideInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is ignored. The same pattern repeats for every row below, differing
      // only in the id and the target method.
      @Override
      public void doClick(View p0) {
        target.onHideInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.recent, "method 'onRecentClick'");
    recentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_actions, "method 'onQuickActionClick'");
    quickActionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_favorite, "method 'onGridFavoriteClick'");
    gridFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_favorite, "method 'onCircleFavoriteClick'");
    circleFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_view, "method 'onPanelViewClick'");
    panelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPanelViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_link_web, "method 'onCreateLinkWeb'");
    createLinkWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLinkWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_sticker, "method 'onCreateStickers'");
    createStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateStickers();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_record_audio, "method 'onListRecord'");
    listRecordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.merge_images, "method 'mergeImages'");
    mergeImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mergeImages();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_code, "method 'scanCode'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.black_list, "method 'onBlackListClick'");
    blackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_app_go, "method 'onRateGo'");
    rateAppGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateGo();
      }
    });
    // The dark theme row gets a click listener that calls setDarkTheme. The switch inside it,
    // switchCompatDark, was only looked up above and has no listener from this binding.
    view = Utils.findRequiredView(source, R.id.dark_theme_mode, "method 'setDarkTheme'");
    darkThemeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDarkTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_start_go, "method 'permissionStartGo'");
    permissionStartGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permissionStartGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_faq_intent, "method 'goFaqIntent'");
    goFaqIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFaqIntent();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A repeated
    // call then throws IllegalStateException instead of touching views that were already nulled.
    GeneralView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nine fields are cleared on the target so it stops holding views from the old layout.
    target.parentView = null;
    target.switchCompatDark = null;
    target.hideSwitch = null;
    target.informationQuick = null;
    target.informationRecent = null;
    target.informationCircle = null;
    target.informationGrid = null;
    target.informationPanel = null;
    target.informationBlack = null;

    // Each listener is removed before the reference is dropped. The anonymous listeners capture
    // the constructor's target, so a view left with its listener would keep the target reachable.
    // These calls need no null checks because the constructor's required lookups guarantee every
    // stored view was set.
    hideInformationView.setOnClickListener(null);
    hideInformationView = null;
    recentView.setOnClickListener(null);
    recentView = null;
    quickActionsView.setOnClickListener(null);
    quickActionsView = null;
    gridFavoriteView.setOnClickListener(null);
    gridFavoriteView = null;
    circleFavoriteView.setOnClickListener(null);
    circleFavoriteView = null;
    panelView.setOnClickListener(null);
    panelView = null;
    createLinkWebView.setOnClickListener(null);
    createLinkWebView = null;
    createStickerView.setOnClickListener(null);
    createStickerView = null;
    listRecordAudioView.setOnClickListener(null);
    listRecordAudioView = null;
    mergeImagesView.setOnClickListener(null);
    mergeImagesView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    rateAppGoView.setOnClickListener(null);
    rateAppGoView = null;
    darkThemeModeView.setOnClickListener(null);
    darkThemeModeView = null;
    permissionStartGoView.setOnClickListener(null);
    permissionStartGoView = null;
    goFaqIntentView.setOnClickListener(null);
    goFaqIntentView = null;
  }
}
