// Stand-in for Google Play Billing, which cannot be reached here. It connects and answers unpaid:
// no purchase and no purchase history. Only a test, by adding to BillingClient.purchasedSkus, makes
// it report a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class SkuDetails(val sku: String)

class PurchaseHistoryRecord(val skus: ArrayList<String>)

class Purchase(val purchaseState: Int, val purchaseToken: String) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?)
}

interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryList: MutableList<PurchaseHistoryRecord>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class SkuDetailsParams(val skus: List<String>) {
    class Builder {
        private var skus: List<String> = emptyList()
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = this
        fun build() = SkuDetailsParams(skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    var isReady = false
        private set

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener!!)
    }

    /**
     * Setup reports OK before this call returns, where Play Billing connects asynchronously and
     * calls back later.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * The sku type is ignored, and the listener is called before this returns rather than later as
     * in Play Billing.
     */
    fun queryPurchaseHistoryAsync(skuType: String, historyListener: PurchaseHistoryResponseListener) {
        val records = purchasedSkus.map { PurchaseHistoryRecord(arrayListOf(it)) }.toMutableList()
        historyListener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), records)
    }

    /** Every product asked for is on sale. */
    fun querySkuDetailsAsync(params: SkuDetailsParams, detailsListener: SkuDetailsResponseListener) {
        detailsListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), params.skus.map { SkuDetails(it) })
    }

    /** Nobody pays here: the flow ends cancelled unless a test has recorded the purchase. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The purchase listener runs before launchBillingFlow returns, unlike Play Billing, which
        // reports the outcome only after its purchase screen closes.
        val sku = params.skuDetails.sku
        if (sku in purchasedSkus) {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(Purchase(Purchase.PurchaseState.PURCHASED, "token-$sku")))
        } else {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, ackListener: AcknowledgePurchaseResponseListener) {
        // A token is known only if it has the token-<sku> form launchBillingFlow builds for a sku
        // still in purchasedSkus, where Play Billing asks the store; any other token gets ERROR.
        val known = purchasedSkus.any { "token-$it" == params.purchaseToken }
        ackListener.onAcknowledgePurchaseResponse(
            BillingResult(if (known) BillingResponseCode.OK else BillingResponseCode.ERROR))
    }

    companion object {
        /** What the store reports as bought: empty, unless a test adds to it. */
        @JvmField
        val purchasedSkus: MutableSet<String> = mutableSetOf()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
