/*
 * Runs the launcher activity: a ViewPager of four pages kept in step with the bottom navigation
 * and a row of tab marks, a navigation drawer, and a banner shown while the overlay permission is
 * missing. Each resume re-checks that permission and restarts the service when it is held. The
 * click handlers open other screens, a mail chooser, a changelog dialog or a web page. Upgrading
 * builds a billing client, queries one in-app product and launches its purchase flow. The store
 * reports back to onPurchasesUpdated, which acknowledges each completed purchase, stores a flag in
 * the shared preferences and restarts the app.
 */
package org.obverix.edgescreenapps.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseActivity;
import org.obverix.edgescreenapps.dagger.DaggerMainComponent;
import org.obverix.edgescreenapps.dagger.MainModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.faqs.FaqsViewControll;
import org.obverix.edgescreenapps.main.about.AboutViewController;
import org.obverix.edgescreenapps.main.moreSetting.MoreSettingViewController;

/**
 * The launcher: the pages (general, then the edges) with the bottom navigation kept in step, and
 * the drawer's rows.
 */
public class MainView extends BaseActivity<Void, MainPresenter> implements MainPresenter.View, PurchasesUpdatedListener {
    ViewPager viewPager;
    DrawerLayout drawer;
    Toolbar toolbar;
    View aboutProButton;
    View upgradeButton;
    BottomNavigationView bottomNavigationView;
    ImageView checkTab1;
    ImageView checkTab2;
    ImageView checkTab3;
    ImageView checkTab4;
    View permissionMissing;

    @Inject
    MainViewPagerAdapter pagerAdapter;
    @Inject
    @Named("org.obverix.edgescreenapps.shared")
    SharedPreferences shared;

    /**
     * Kept in a field because onPurchasesUpdated acknowledges through the same client. It is null
     * until the first upgrade tap.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        viewPager.setAdapter(pagerAdapter);
        // An id's index in this array is its page index: tab_edge_2 is page 2, which the pager
        // adapter fills with the "edge2" settings page.
        final int[] tabIds = {R.id.tab_general, R.id.tab_edge_1, R.id.tab_edge_2, R.id.tab_edge_3};
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            for (int page = 0; page < tabIds.length; page++) {
                // The page < getCount() check stops a tab id from selecting a page the adapter
                // lacks. The adapter returns 4, one page per tab.
                if (tabIds[page] == item.getItemId() && page < pagerAdapter.getCount()) viewPager.setCurrentItem(page);
            }
            // Returning true lets the navigation view show the tapped item as selected.
            return true;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager checks the bottom item at the same index, which relies on the
                // menu order matching tabIds.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
                markTab(position);
            }
        });
        // The pager reports only changes of page, so the mark for the first page is set here.
        markTab(0);
        upgradeButton.setVisibility(Utility.isFree(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the overlay settings page hides the banner
        // and restarts the service at once.
        boolean canDrawOverlays = Settings.canDrawOverlays(this);
        permissionMissing.setVisibility(canDrawOverlays ? View.GONE : View.VISIBLE);
        if (canDrawOverlays) Utility.restartService(this);
    }

    private void markTab(int position) {
        ImageView[] marks = {checkTab1, checkTab2, checkTab3, checkTab4};
        for (int tab = 0; tab < marks.length; tab++) {
            // INVISIBLE rather than GONE keeps each hidden mark's space in the layout.
            marks[tab].setVisibility(tab == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void inject() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule(this))
                .appModule(new AppModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press. Only a closed drawer passes back to the base
        // handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START);
        else super.onBackPressed();
    }

    void aboutProClick() {
        Utility.openJournalItPlayStorePage(this);
    }

    /**
     * Starts the purchase of the pro item; the store's answer comes to onPurchasesUpdated.
     */
    void onUpgradeClick() {
        // setListener(this) routes the store's purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList("premium_item_example"))
                        .setType(BillingClient.SkuType.INAPP).build();
                // The product details arrive asynchronously. With none, nothing is launched;
                // otherwise the first one starts the purchase flow over this activity.
                billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
                    if (skuDetailsList == null || skuDetailsList.isEmpty()) return;
                    billingClient.launchBillingFlow(MainView.this,
                            BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        // A non-OK response, including a user cancel, or a null list changes nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchaseList == null) return;
        for (Purchase purchase : purchaseList) {
            // Only completed purchases are acknowledged. Pending ones, which
            // enablePendingPurchases allows, are skipped here.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                // The preference is written only after the store accepts the acknowledgement. The
                // app is then restarted through Utility.rebootApp with the application context.
                shared.edit().putBoolean("realmsm", true).apply();
                Utility.rebootApp(getApplicationContext());
            });
        }
    }

    void onPermissionClick() {
        // The package: URI opens the overlay permission page for this app. onResume picks up the
        // change on return.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
    }

    void moreSettingClick() {
        startActivity(new Intent(this, MoreSettingViewController.class));
    }

    void emailClick() {
        // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps. The subject is the app
        // name, a space, and the feedback string.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback));
        startActivity(Intent.createChooser(mail, getString(R.string.feedback)));
    }

    void onReviewClick() {
        Utility.openJournalItPlayStorePage(this);
    }

    void whatNewClick() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.changelog)
                .setMessage(R.string.changelog_text)
                .setPositiveButton(R.string.app_tab_fragment_ok_button, null)
                .show();
    }

    void translateClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.translate_url))));
    }

    void onFAQsClick() {
        startActivity(new Intent(this, FaqsViewControll.class));
    }

    void onAboutClick() {
        startActivity(new Intent(this, AboutViewController.class));
    }
}
