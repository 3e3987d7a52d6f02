/*
 * Drives the QR screens end to end under Robolectric with native graphics, so real bitmaps are
 * drawn and CuteR can decode them back. The pro test unlocks the app by adding a SKU to
 * BillingClient's purchasedSkus set and setting up the about screen. It then makes, recolours,
 * adds a logo to, saves and shares a code. The free test checks the pro-only gate, and the scan
 * test feeds a picked image and direct results into the scanner's dialogs. purchasedSkus is shared
 * static state, so forgetPurchases clears it after each test. Clicks go through click(), which
 * idles the main looper before any assertion.
 */
package org.obverix.edgescreenapps.qrCodeScanner

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.DecodingMediaStoreShadow
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.main.about.AboutViewController
import org.obverix.edgescreenapps.pickedPicture
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DecodingMediaStoreShadow::class])
class QrCodeTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetPurchases() = BillingClient.purchasedSkus.clear()

    @Test
    fun aProUserMakesACodeInAColourWithALogoThenSavesAndSharesIt() {
        startedPrefs()
        BillingClient.purchasedSkus += "premium_item_example"
        // The test relies on setting up this screen to pick up the purchased SKU, and the next
        // line checks that it did.
        Robolectric.buildActivity(AboutViewController::class.java).setup()
        assertFalse(Utility.isFree(app))

        val screen = Robolectric.buildActivity(QrCodeGeneralActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.enter_qr_code).setText("https://example.org/edge")
        click(screen, R.id.create_qr_code)
        // The code is checked by decoding the shown bitmap back to the entered text, not by
        // comparing pixels.
        assertEquals("https://example.org/edge", CuteR.decodeQRImage(shownCode(screen))!!.text)

        click(screen, R.id.pick_color_qr)
        assertNotNull(screen.supportFragmentManager.fragments.singleOrNull())
        // The colour is applied by calling onColorSelected directly with the PREFERENCE_PICK_COLOR
        // id. The fragment check above only proves that the picker opened.
        screen.onColorSelected(QrCodeGeneralActivity.PREFERENCE_PICK_COLOR, Color.RED)
        val red = shownCode(screen)
        // Scans the middle row for at least one pure red pixel, which shows the modules are drawn
        // in the chosen colour. The decode below shows the code still reads.
        assertTrue((0 until red.width).any { red.getPixel(it, red.height / 2) == Color.RED })
        assertEquals("https://example.org/edge", CuteR.decodeQRImage(red)!!.text)

        click(screen, R.id.pick_logo_qr)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A 90x90 solid blue logo. The centre pixel of the code must then be blue, so the logo is
        // drawn over the middle, yet the code must still decode.
        val logo = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedPicture(logo)))
        val withLogo = shownCode(screen)
        assertEquals(Color.BLUE, withLogo.getPixel(withLogo.width / 2, withLogo.height / 2))
        assertEquals("https://example.org/edge", CuteR.decodeQRImage(withLogo)!!.text)

        click(screen, R.id.save_qr_code)
        // The saved path is read from the toast text after the "Save success:" prefix, so changing
        // that wording breaks this test.
        val saved = File(ShadowToast.getTextOfLatestToast().removePrefix("Save success:"))
        assertEquals("https://example.org/edge", CuteR.decodeQRImage(android.graphics.BitmapFactory.decodeFile(saved.path))!!.text)

        click(screen, R.id.share_qr_code)
        // Sharing starts a chooser. The send intent is its EXTRA_INTENT, and the image is read
        // back through the content resolver from that intent's EXTRA_STREAM.
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared bytes must equal the saved file byte for byte.
        assertArrayEquals(saved.readBytes(), app.contentResolver.openInputStream(shared)!!.readBytes())

        // After a new code is made, sharing must stream the new code and not the earlier saved
        // file. The decode of "next" below checks this.
        screen.findViewById<EditText>(R.id.enter_qr_code).setText("https://example.org/next")
        click(screen, R.id.create_qr_code)
        click(screen, R.id.share_qr_code)
        val sendNext = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val next = app.contentResolver.openInputStream(sendNext.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!
        assertEquals("https://example.org/next", CuteR.decodeQRImage(android.graphics.BitmapFactory.decodeStream(next))!!.text)
    }

    @Test
    fun aFreeUserGetsTheProDialogOnCreateAndCanStillScan() {
        startedPrefs()
        val screen = Robolectric.buildActivity(QrCodeGeneralActivity::class.java).setup().get()
        // For a free user the create label ends with "(Pro only)".
        assertTrue(screen.findViewById<TextView>(R.id.create_qr_text).text.endsWith("(Pro only)"))
        screen.findViewById<EditText>(R.id.enter_qr_code).setText("hello")
        click(screen, R.id.create_qr_code)
        // No drawable is set, so creation is refused. The latest dialog carries pro_only_message
        // instead.
        assertNull(screen.findViewById<ImageView>(R.id.qr_image_view).drawable)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.pro_only_message), dialog.findViewById<TextView>(android.R.id.message).text)

        // Scanning stays open to free users: the scan button starts QrCodeDialodActivity.
        click(screen, R.id.scan_code_general)
        assertEquals(QrCodeDialodActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCodeReadFromAPickedImageOrTheCameraIsSearchedCopiedAndShared() {
        startedPrefs()
        // Gives every MediaPlayer created during the scan a default MediaInfo, so setting a data
        // source works under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val scanner = Robolectric.buildActivity(QrCodeDialodActivity::class.java).setup().get()
        val scanDialog = ShadowDialog.getLatestDialog()
        // scan_image in the scanner's first dialog opens a picker. The picture returned is a black
        // QR bitmap that CuteR.ProductNormal makes for "hello edge".
        scanDialog.findViewById<View>(R.id.scan_image).performClick()
        val pick = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(pickedPicture(CuteR.ProductNormal("hello edge", true, Color.BLACK))))
        // The picked image is decoded on a worker thread, so the test waits for a dialog other
        // than scanDialog to appear.
        val result = waitForDialogAfter(scanDialog)
        assertEquals("hello edge", result.findViewById<TextView>(R.id.someText).text.toString())
        result.findViewById<View>(R.id.searchButton).performClick()
        assertEquals("http://www.google.com/#q=hello edge", shadowOf(scanner).nextStartedActivity.dataString)
        // handleResult is called directly with a ZXing Result, as a camera scan would deliver it.
        scanner.handleResult(Result("example.org", null, null, BarcodeFormat.QR_CODE))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.searchButton).performClick()
        assertEquals("http://example.org", shadowOf(scanner).nextStartedActivity.dataString)

        scanner.handleResult(Result("https://example.org", null, null, BarcodeFormat.QR_CODE))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.copyButton).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the raw scanned text as item 0 of the primary clip.
        assertEquals("https://example.org", clipboard.primaryClip!!.getItemAt(0).text.toString())

        scanner.handleResult(Result("https://example.org", null, null, BarcodeFormat.QR_CODE))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shareButton).performClick()
        // Share also goes through a chooser. The text travels as EXTRA_TEXT of the inner send
        // intent.
        val send = shadowOf(scanner).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://example.org", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Idling the main looper runs whatever the click posted before the test reads the views.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws if the image view holds no drawable or a non-bitmap one, so it is only called after a
     * code has been created.
     */
    private fun shownCode(screen: Activity) =
        (screen.findViewById<ImageView>(R.id.qr_image_view).drawable as BitmapDrawable).bitmap

    /** The code is read on a worker thread; its dialog comes after. */
    private fun waitForDialogAfter(previous: android.app.Dialog): android.app.Dialog {
        // Up to 200 tries, 20 ms apart, which is roughly 4 seconds before failing. Each try first
        // idles the main looper so a dialog posted by the worker gets shown.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The check is by identity, because the scan dialog itself can still be the latest
            // one.
            ShadowDialog.getLatestDialog().takeIf { it !== previous }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no result dialog")
    }
}
