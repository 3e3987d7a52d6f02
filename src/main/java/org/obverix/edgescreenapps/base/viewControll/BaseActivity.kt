/*
 * Serves as the shared base for the app's activities: it checks for a first launch, injects
 * dependencies, binds views through a helper, and forwards permission and activity results onto an
 * app-wide event relay. In onCreate, a first launch only records the start and opens the intro
 * screen. Later launches inject the coordinator and view state, then bind the decor view through
 * ViewControllerHelper. When Utility.isFree is true, it also connects to Play Billing and loads
 * purchase history and the premium SKU. A confirmed purchase sets the "realmsm" preference and
 * restarts the app.
 */
package org.obverix.edgescreenapps.base.viewControll

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.example.architecture.BaseCoordinator
import com.example.architecture.Event
import com.example.architecture.Injector
import com.example.architecture.ViewController
import com.example.architecture.ViewState
import com.example.entensionFunction.logException
import com.example.entensionFunction.loge
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.android.ActivityResult
import org.obverix.edgescreenapps.android.AppEvent
import org.obverix.edgescreenapps.android.Permission
import org.obverix.edgescreenapps.android.PermissionResult
import org.obverix.edgescreenapps.android.RequestPermission
import org.obverix.edgescreenapps.intro.IntroActivity
import org.obverix.edgescreenapps.ui.LocaleHelper

abstract class BaseActivity<S, P, E, I, CH> : AppCompatActivity(), ViewController<S, E, BaseViewsProvider>,
  InjectionPoint<P, I, CH>, PurchasesUpdatedListener, PurchaseHistoryResponseListener,
  BillingClientStateListener where S : ViewState,
                                   P : BaseCoordinator<S, E, *>,
                                   E : Event,
                                   I : Injector<*, out P>,
                                   CH : InjectorHolder<out P, I> {

  @Inject
  protected lateinit var appEvent: PublishRelay<AppEvent>

  @Inject
  protected lateinit var viewState: S

  @Inject
  protected lateinit var coordinator: P

  val fragmentManager: FragmentManager
    get() = supportFragmentManager

  override var injectorHolder: CH? = null
  private var viewControllerHelper: ViewControllerHelper<S, E, BaseViewsProvider>? = null
  /**
   * Set to true in onSaveInstanceState and reset to false in onResume, so it is true only while
   * the activity is between saving its state and resuming again.
   */
  protected var destroyedBySystem: Boolean = false
  var loadingDialog: MaterialDialog? = null

  private val permissionDisposable = CompositeDisposable()

  /**
   * Holds references that subclasses register through addToAutoThrowWhenDestroyed; the list is
   * cleared in onDestroy.
   */
  private var throwWhenDestroyed: MutableList<Any> = mutableListOf()

  val RC_REQUEST = 10001

  /**
   * True only on the first-launch path, where injection is skipped; onResume reads it so it does
   * not subscribe to the uninjected appEvent.
   */
  private var firstOpen: Boolean = false

  // Dialog-styled activities do not set a content view
  open val isDialog: Boolean = false


  protected abstract val layoutRes: Int

  override fun onCreate(savedInstanceState: Bundle?) {
    loge { "----------------onCreate---------------- ${this::class.java.simpleName}" }
    super.onCreate(savedInstanceState)
    val shared = getSharedPreferences("org.obverix.edgescreenapps.shared", Activity.MODE_PRIVATE)


    ButterKnife.bind(this)

    // The flag defaults to true, so a missing key counts as a first launch; this branch leaves the
    // @Inject fields and viewControllerHelper unset.
    if (shared.getBoolean("firstStart", true)) {
      loge { "${this::class.java.simpleName} current user null" }
      clearFirstStartAndStartIntroScreen(shared)
      firstOpen = true
    } else {
      // Intent extras are merged with the saved state, and saved keys overwrite extras that have
      // the same key; with neither present, an empty Bundle is used.
      injectToActivity(this, (intent.extras ?: Bundle(1)).apply {
        putAll(savedInstanceState ?: Bundle.EMPTY)
      })

      // The helper needs the injected coordinator, so it must be built after injectToActivity and
      // before bindView.
      viewControllerHelper = ViewControllerHelper(WeakReference(this), WeakReference(coordinator))
      if (!isDialog) setContentView(layoutRes)

      bindView(BaseViewsProvider(window.decorView as ViewGroup, this))
    }
    if (Utility.isFree(this))
      setUpCheckingPurchase()
  }

  /**
   * Initialized only when Utility.isFree returns true; other code that touches it before then
   * throws, which the try block in onDestroy catches.
   */
  private lateinit var billingClient: BillingClient
  fun setUpCheckingPurchase() {
    billingClient =
      BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()

    connectToPlayBillingService()
  }

  var skuDetail: SkuDetails? = null
  /**
   * Runs when the connection attempt finishes; only an OK result starts the history and SKU
   * queries, and any other code shows an error dialog.
   */
  override fun onBillingSetupFinished(billingResult: BillingResult) {

    when (billingResult.responseCode) {
      BillingClient.BillingResponseCode.OK -> {
        loadProducts()
        queryInventoryAsync()
      }

      BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> complain("Billing Unavailable")

      else -> complain(billingResult.debugMessage)
    }

  }

  /**
   * Reconnects each time the service drops; connectToPlayBillingService skips startConnection
   * while the client is ready.
   */
  override fun onBillingServiceDisconnected() {
    connectToPlayBillingService()
  }

  private fun connectToPlayBillingService() {

    if (!billingClient.isReady) {
      billingClient
        .startConnection(this)
    }

  }

  fun loadProducts() {
    val type = BillingClient.SkuType.INAPP

    // Results arrive in onPurchaseHistoryResponse, because this activity is the listener.
    billingClient.queryPurchaseHistoryAsync(type, this)


  }

  /**
   * Looks up the single premium SKU and stores its details in skuDetail, which buyPro needs before
   * it can launch a purchase.
   */
  fun queryInventoryAsync() {


    val skuList = ArrayList<String>()
    skuList.add("premium_item_example")
    val params =
      SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()
    billingClient.querySkuDetailsAsync(
      params
    ) { billingResult, skuDetailsList ->
      if (!isNullOrEmpty(skuDetailsList)) {
        for ((_, skuDetail) in skuDetailsList!!.withIndex()) {
          if (skuDetail.sku == "premium_item_example")
            this@BaseActivity.skuDetail = skuDetail
        }
      }
    }

  }

  /**
   * Billing calls this after a purchase flow that buyPro started; in the OK branch, only purchases
   * in the PURCHASED state are acknowledged, and pending ones are skipped.
   */
  override fun onPurchasesUpdated(billingResult: BillingResult,
                                  purchaseList: List<Purchase>?) {

    when (billingResult.responseCode) {


      BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
        complain("Item Already Owned")
        // An already-owned item is treated as bought, so the same flag that acknowledgePurchase
        // sets is set here.
        getShared().edit().putBoolean("realmsm", true).apply()
      }
      BillingClient.BillingResponseCode.OK -> {

        for (purchase in purchaseList!!) {

          if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
          val history = purchase.purchaseToken
          acknowledgePurchase(history)

        }
      }
      BillingClient.BillingResponseCode.USER_CANCELED -> complain(
        "You've cancelled the Google play billing process..."
      )

      BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
        complain("Service Disconnected...")
        connectToPlayBillingService()
      }

      else -> complain("Item not found or Google play billing error...")
    }


  }

  /**
   * Each history record writes the flags in turn, so the last record decides the result; for
   * example, with a premium record followed by another SKU, "realmsm" ends false.
   */
  override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryList: MutableList<PurchaseHistoryRecord>?) {


    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !isNullOrEmpty(purchaseHistoryList)) {
      for (i in purchaseHistoryList!!.indices) {


        if (purchaseHistoryList[i].skus[0] == "premium_item_example") {

          complain("Item Already Owned")
          getShared().edit().putBoolean("realmsm", true).apply()

        } else {
          // A non-premium record also turns off the "edge_2_on" and "edge_3_on" preferences.
          getShared().edit().putBoolean("realmsm", false).apply()
          getShared().
            edit().
            putBoolean("edge_2_on", false).
            putBoolean("edge_3_on", false).
            apply()

        }

      }
    }

  }

  /**
   * skuDetail stays null until queryInventoryAsync has found the SKU; until then the !! throws and
   * the exception is only printed.
   */
  fun buyPro() {
    try {
      val flowParams = BillingFlowParams.newBuilder()
        .setSkuDetails(skuDetail!!)
        .build()
      billingClient.launchBillingFlow(this, flowParams)
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  fun acknowledgePurchase(purchaseToken: String) {
    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
      .setPurchaseToken(purchaseToken)
      .build()
    // Only an OK acknowledgement thanks the user, stores the owned flag, and restarts the app
    // through Utility.rebootApp so the new state is read.
    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
      if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        alert(getString(R.string.thanks_for_upgrading_to_pro))
        val shared = getSharedPreferences("org.obverix.edgescreenapps.shared", Activity.MODE_PRIVATE)
        shared.
          edit().
          putBoolean("realmsm", true).
          apply()
        Utility.rebootApp(applicationContext)
      }
    }
  }

  fun isNullOrEmpty(list: List<*>?): Boolean {
    return list == null || list.isEmpty()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    destroyedBySystem = true
  }

  /**
   * The preference write and the intro launch run on a new thread, so onCreate returns without
   * waiting for them.
   */
  fun clearFirstStartAndStartIntroScreen(shared: SharedPreferences) {
    Thread {
      val ed = shared.edit()
      ed.putBoolean("firstStart", false)
      // Stores the time of the first start in epoch milliseconds.
      ed.putLong("dateStart", System.currentTimeMillis())
      ed.apply()

      startActivity(Intent(this, IntroActivity::class.java))
    }.start()
  }

  override fun attachBaseContext(newBase: Context?) {
    try {
      // If LocaleHelper throws, the activity falls back to the unchanged context rather than
      // failing to attach.
      super.attachBaseContext(LocaleHelper.onAttachLanguage(newBase))
    } catch (e: Exception) {
      super.attachBaseContext(newBase)
    }
  }

  override fun onStart() {
    super.onStart()
    viewVisible()
  }


  override fun viewVisible() {
  }

  override fun viewInvisible() {
  }

  override fun onStop() {
    viewInvisible()
    super.onStop()
  }

  override fun onPause() {
    super.onPause()
    // Clearing on pause and adding again on resume means permission requests from appEvent are
    // forwarded only while the activity is resumed.
    permissionDisposable.clear()
  }

  override fun onResume() {
    super.onResume()
    if (!firstOpen) permissionDisposable.add(
      appEvent.subscribe {
        // Other AppEvent types are ignored here; only RequestPermission turns into a system
        // permission request.
        if (it is RequestPermission) {
          ActivityCompat.requestPermissions(
            this, arrayOf(it.permission.permissionString), it.permission.requestCode
          )
        }
      }
    )
    destroyedBySystem = false
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Subclasses see the result through handleActivityResult before the superclass dispatches it
    // further.
    handleActivityResult(
      ActivityResult.fromOnActivityResultReturn(this, requestCode, resultCode, data)
    )
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * The default returns false, so onBackPressed falls through to the system behavior unless a
   * subclass consumes the press.
   */
  override fun handleBackPress(): Boolean {
    return false
  }

  protected open fun handleActivityResult(result: ActivityResult) {}

  override fun onBackPressed() {
    if (!handleBackPress()) {
      super.onBackPressed()
    }
  }

  override fun bindView(viewsProvider: BaseViewsProvider) {
    viewControllerHelper!!.bindView(viewsProvider)
  }

  override fun mapViewEventsToObservables(): ArrayList<Observable<out E>> {
    return arrayListOf()
  }

  override fun unbindView() {
    viewControllerHelper?.unbindView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Each step sits in try so that a failure in one, such as an unset billingClient, is printed
    // instead of stopping the cleanup below.
    try {
      loge { "------------onDestroy----------- ${this::class.java.simpleName}" }
      unbindView()
      billingClient.endConnection()
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Clearing the helper makes later fireEvent calls log an exception instead of dispatching.
    viewControllerHelper = null
    loadingDialog = null


    throwWhenDestroyed.clear()
  }

  fun fireEvent(event: E) {
    // The helper is null on the first-launch path and after onDestroy, and in those cases the
    // event is logged, not delivered.
    viewControllerHelper?.fireEvent(event) ?: logException(
      IllegalArgumentException("viewControllerHelper null when fireEvent: $event")
    )
  }

  protected fun fireEvents(vararg events: E) {
    events.forEach { fireEvent(it) }
  }

  protected fun addToAutoDispose(vararg disposables: Disposable) {
    // Uses !!, so calling this on the first-launch path or after onDestroy throws.
    viewControllerHelper!!.addToAutoDispose(*disposables)
  }

  fun addToAutoThrowWhenDestroyed(any: Any) {
    throwWhenDestroyed.add(any)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      ActivityCompat.finishAfterTransition(this)
    }
    // Every item is reported as handled, even items other than home, so the superclass is never
    // consulted.
    return true
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Permissions and grantResults are paired by index; each pair is published to appEvent as one
    // PermissionResult.
    permissions.forEachIndexed { index, permission ->
      appEvent.accept(PermissionResult(Permission.fromString(permission), grantResults[index]))
    }
  }

  override fun showProgress() {
    // Each call replaces the stored dialog reference, so hideProgress dismisses only the most
    // recently shown dialog.
    loadingDialog = MaterialDialog.Builder(this).apply {
      content(R.string.please_wait)
      cancelable(false)
      canceledOnTouchOutside(false)
      progress(true, 0)
    }.show()
  }

  override fun hideProgress() {
    loadingDialog?.dismiss()
  }


  fun showLoadingDialog() {
    loadingDialog = MaterialDialog.Builder(this).apply {
      content(R.string.please_wait)
      cancelable(false)
      canceledOnTouchOutside(false)
      progress(true, 0)
    }.show()
  }

  fun hideLoadingDialog() {
    loadingDialog?.dismiss()
  }

  /**
   * Any failure while showing the dialog is printed, so an error from a billing callback cannot
   * crash the activity.
   */
  fun complain(message: String) {
    try {
      alert("Error: $message")
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun alert(message: String) {
    val bld = AlertDialog.Builder(this)
    bld.setMessage(message)
    bld.setNeutralButton("OK", null)
    bld.create().show()
  }

  /**
   * Uses the same preference file name as onCreate and acknowledgePurchase, so all of them read
   * and write the same flags.
   */
  fun getShared(): SharedPreferences {
    return getSharedPreferences("org.obverix.edgescreenapps.shared", Activity.MODE_PRIVATE)
  }

  /**
   * Opens a second preference file under a different name from getShared.
   */
  fun getOldShared(): SharedPreferences {
    return getSharedPreferences(
      "org.obverix.edgescreenapps_sharedpreferences", Activity.MODE_PRIVATE
    )
  }
}
