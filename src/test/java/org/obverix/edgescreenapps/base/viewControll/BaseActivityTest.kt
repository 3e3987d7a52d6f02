/*
 * Checks the shared activity behaviour through the About screen: the intro on a first start and a
 * full lifecycle, staying free when a purchase does not complete, unlocking pro from a purchase
 * already in the store history, and a storage permission request whose denial comes back to its
 * caller.
 */
package org.obverix.edgescreenapps.base.viewControll

import android.Manifest
import android.content.pm.PackageManager
import com.android.billingclient.api.BillingClient
import com.example.component.PermissionRequestResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.android.AppEventBus
import org.obverix.edgescreenapps.android.PermissionHelperImpl
import org.obverix.edgescreenapps.intro.IntroActivity
import org.obverix.edgescreenapps.main.about.AboutViewController
import org.obverix.edgescreenapps.startedPrefs
import org.obverix.edgescreenapps.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * The purchased set is shared between tests, so it is emptied after each one to keep a
     * purchase in one test from unlocking pro in the next.
     */
    @After
    fun forgetPurchases() = BillingClient.purchasedSkus.clear()

    @Test
    fun onTheFirstStartAScreenOpensTheIntroAndGoesOnToResumeAndClose() {
        val screen = Robolectric.buildActivity(AboutViewController::class.java).setup()
        // The intro start arrives after background work, so the looper runs until a started
        // activity appears.
        waitFor { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertEquals(IntroActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        // Goes through pause, resume and destroy to check that the screen gets through the rest of
        // its lifecycle with the intro pending.
        screen.pause().resume().destroy()
    }

    @Test
    fun aFreeUserStaysFreeAndBuyingEndsUnpaid() {
        startedPrefs()
        val activity = Robolectric.buildActivity(AboutViewController::class.java).setup().get()
        activity.buyPro()
        // No purchase was added to the billing set, so the buy flow ends without unlocking pro.
        assertTrue(Utility.isFree(activity))
    }

    @Test
    fun aPurchaseInTheStoreHistoryUnlocksPro() {
        val prefs = startedPrefs()
        BillingClient.purchasedSkus += "premium_item_example"
        Robolectric.buildActivity(AboutViewController::class.java).setup()
        // Setup alone reads the purchase history; the test reads the unlocked state from the
        // "realmsm" flag.
        assertTrue(prefs.getBoolean("realmsm", false))
    }

    @Test
    fun aPermissionRequestGoesThroughTheResumedActivityAndItsAnswerComesBack() {
        startedPrefs()
        val activity = Robolectric.buildActivity(AboutViewController::class.java).setup().get()
        val answers = mutableListOf<PermissionRequestResult>()
        PermissionHelperImpl(activity, AppEventBus.asRelay()).requestStorage().subscribe { r -> answers += r }

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1, request.requestCode)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Answers as the system would, with the same request code, so the helper can match the
        // denial to its request.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf<PermissionRequestResult>(PermissionRequestResult.Denied), answers)
        assertFalse(PermissionHelperImpl(activity, AppEventBus.asRelay()).hasStoragePermission())
    }
}
