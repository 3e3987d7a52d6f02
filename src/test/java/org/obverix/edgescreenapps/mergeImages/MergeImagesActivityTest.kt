/*
 * Feeds the merge screen two picked bitmaps and checks the file it saves. A 200 by 100 red image
 * above a 100 by 100 blue one gives a 200 by 300 result, so the blue one is scaled to the full
 * width of 200. Native graphics mode makes real pixel data available to decode.
 */
package org.obverix.edgescreenapps.mergeImages

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.pickedPicture
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MergeImagesActivityTest {

    @Test
    fun thePickedImagesAreSavedOneUnderTheOther() {
        startedPrefs()
        val merge = Robolectric.buildActivity(MergeImagesActivity::class.java).setup().get()
        // Building the screen starts a picker that allows more than one image.
        val pick = shadowOf(merge).nextStartedActivityForResult
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val red = pickedPicture(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        val blue = pickedPicture(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        // Both pictures arrive as clip data, red first.
        val picked = Intent().apply { clipData = ClipData.newRawUri("", red).apply { addItem(ClipData.Item(blue)) } }
        shadowOf(merge).receiveResult(pick.intent, Activity.RESULT_OK, picked)

        // The saved path is taken from the text of the success toast.
        val saved = BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().removePrefix("Save success:"))
        assertEquals(200, saved.width)
        assertEquals(300, saved.height)
        // y 50 lies in the red band, rows 0 to 99, and y 200 lies in the blue band, rows 100 to
        // 299.
        assertEquals(Color.RED, nearest(saved.getPixel(100, 50)))
        assertEquals(Color.BLUE, nearest(saved.getPixel(100, 200)))
        assertTrue(merge.isFinishing)
    }

    /** JPEG shifts colours a little. */
    private fun nearest(pixel: Int) = listOf(Color.RED, Color.BLUE).minByOrNull {
        // Returns whichever of red and blue has the smallest summed channel distance to the pixel.
        Math.abs(Color.red(it) - Color.red(pixel)) + Math.abs(Color.blue(it) - Color.blue(pixel)) + Math.abs(Color.green(it) - Color.green(pixel))
    }
}
