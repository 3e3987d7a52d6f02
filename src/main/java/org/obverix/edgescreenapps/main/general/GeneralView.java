/*
 * Serves the general page from one injected preference store. When the view is created it reads
 * the dark theme and hide information flags. Each toggle method flips its flag, writes it back,
 * then updates the switch or texts that the flag drives. The remaining methods start other
 * activities or show dialogs. The quick action, grid and circle screens open with a collection id
 * kept in the store, and fall back to the default id for their type.
 */
package org.obverix.edgescreenapps.main.general;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import javax.inject.Inject;
import javax.inject.Named;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseFragment;
import org.obverix.edgescreenapps.blackListSetting.BlackListSettingView;
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingView;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingView;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingView;
import org.obverix.edgescreenapps.recentSetting.RecentSettingView;
import org.obverix.edgescreenapps.dagger.DaggerGeneralComponent;
import org.obverix.edgescreenapps.dagger.GeneralModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.eraserphoto.ListStickersActivity;
import org.obverix.edgescreenapps.faqs.FaqsViewControll;
import org.obverix.edgescreenapps.linkweb.LinkWebView;
import org.obverix.edgescreenapps.mergeImages.MergeImagesActivity;
import org.obverix.edgescreenapps.panelViewManager.RecyclerBannerActivity;
import org.obverix.edgescreenapps.qrCodeScanner.QrCodeGeneralActivity;
import org.obverix.edgescreenapps.recordDialog.RecordDialog;

/**
 * The general page: rows that open the collection, panel, link, sticker, recording, QR and black
 * list screens, and the page's own switches.
 */
public class GeneralView extends BaseFragment<Void, GeneralPresenter> implements GeneralPresenter.View {
    ViewGroup parentView;
    SwitchCompat switchCompatDark;
    SwitchCompat hideSwitch;
    /**
     * The six information texts are shown or hidden together, only through showInformation.
     */
    TextView informationQuick;
    TextView informationRecent;
    TextView informationCircle;
    TextView informationGrid;
    TextView informationPanel;
    TextView informationBlack;

    /**
     * Holds dark_theme_key, hide_information_key and the saved panel ids read below; an absent key
     * reads as false or as the default collection id.
     */
    @Inject
    @Named("org.obverix.edgescreenapps.shared")
    SharedPreferences shared;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switchCompatDark.setChecked(shared.getBoolean("dark_theme_key", false));
        // The flag stores whether to hide, so its negation is passed as show; with no stored flag
        // the texts are shown.
        showInformation(!shared.getBoolean("hide_information_key", false));
    }

    @Override
    protected void inject() {
        DaggerGeneralComponent.builder()
                .generalModule(new GeneralModule(this))
                .appModule(new AppModule(requireActivity()))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.general_view;
    }

    private void showInformation(boolean show) {
        // The hide switch shows the opposite of show, so it is on while the texts are hidden.
        hideSwitch.setChecked(!show);
        for (TextView information : new TextView[]{informationQuick, informationRecent, informationCircle,
                informationGrid, informationPanel, informationBlack}) {
            information.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void onHideInformation() {
        // Flips the stored flag first, then redraws from it. apply writes to disk in the
        // background, but later reads already see the new value.
        boolean hide = !shared.getBoolean("hide_information_key", false);
        shared.edit().putBoolean("hide_information_key", hide).apply();
        showInformation(!hide);
    }

    void onRecentClick() {
        // Recent always opens the default recent collection, unlike the three rows below, which
        // prefer an id saved in the store.
        startActivity(RecentSettingView.getIntent(requireContext(), Utility.getIdCollectionDefault("recent_")));
    }

    void onQuickActionClick() {
        // A saved quick action panel id wins; the default id for its type is used only when none
        // is saved.
        startActivity(QuickActionSettingView.getIntent(requireContext(),
                shared.getString("id_quick_action_panel", Utility.getIdCollectionDefault("quickAction_"))));
    }

    void onGridFavoriteClick() {
        startActivity(GridFavoriteSettingView.getIntent(requireContext(),
                shared.getString("id_grid_favorite_panel", Utility.getIdCollectionDefault("gridFavorite_"))));
    }

    void onCircleFavoriteClick() {
        startActivity(CircleFavoriteSettingView.getIntent(requireContext(),
                shared.getString("id_circle_favorite_panel", Utility.getIdCollectionDefault("circleFavorite_"))));
    }

    void onPanelViewClick() {
        startActivity(new Intent(requireContext(), RecyclerBannerActivity.class));
    }

    void onCreateLinkWeb() {
        startActivity(new Intent(requireContext(), LinkWebView.class));
    }

    void onCreateStickers() {
        startActivity(new Intent(requireContext(), ListStickersActivity.class));
    }

    void onListRecord() {
        RecordDialog.showRecordList(requireActivity());
    }

    void mergeImages() {
        startActivity(new Intent(requireContext(), MergeImagesActivity.class));
    }

    void scanCode() {
        startActivity(new Intent(requireContext(), QrCodeGeneralActivity.class));
    }

    void onBlackListClick() {
        new BlackListSettingView().show(getParentFragmentManager(), "blackListSetting");
    }

    void onRateGo() {
        Utility.openJournalItPlayStorePage(requireContext());
    }

    void setDarkTheme() {
        // Same order as the information toggle: flip and store, update the switch, then apply.
        // setDefaultNightMode covers the whole app, and AppCompat recreates running activities to
        // apply it.
        boolean dark = !shared.getBoolean("dark_theme_key", false);
        shared.edit().putBoolean("dark_theme_key", dark).apply();
        switchCompatDark.setChecked(dark);
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    void permissionStartGo() {
        // The package URI points the system overlay permission screen at this app rather than at
        // the list of all apps.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName())));
    }

    void goFaqIntent() {
        startActivity(new Intent(requireContext(), FaqsViewControll.class));
    }
}
