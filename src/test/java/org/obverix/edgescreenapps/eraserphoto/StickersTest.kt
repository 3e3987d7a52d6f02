/*
 * Checks the sticker flow for an item's icon. A photo picked into the eraser screen has its centre
 * erased and is saved as a PNG under the app's external files. The sticker list then sets that
 * sticker as the icon of item action_0. Native graphics mode is needed so that bitmaps really keep
 * their pixels through drawing, encoding and decoding. The second test puts a directory that is
 * not an image into the sticker folder and expects the list to stay open when it is tapped.
 */
package org.obverix.edgescreenapps.eraserphoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.pickedPicture
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * Native graphics mode is set for the whole class, so every test here works on real bitmap pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aStickerIsMadeFromAPhotoThenSetAsAnItemsIcon() {
        startedPrefs()
        // External storage must report mounted, or the sticker folder cannot be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val forItem = Intent(app, ListStickersActivity::class.java).putExtra("itemId", "action_0")
        val list = Robolectric.buildActivity(ListStickersActivity::class.java, forItem).setup().get()
        // The list starts empty; its add button starts the eraser.
        assertEquals(0, list.findViewById<GridView>(R.id.gridview).adapter.count)
        list.findViewById<View>(R.id.add_list_eraser).performClick()

        val eraser = Robolectric.buildActivity(MainEraserActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val pick = shadowOf(eraser).nextStartedActivityForResult
        val photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // Answers the eraser's pick request with a 300 by 300 all-green photo.
        shadowOf(eraser).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedPicture(photo)))
        val image = eraser.findViewById<ImageView>(R.id.eraser_image)
        // Measures and lays out at 480 by 800, so the image has a size to touch in its middle.
        layOut(eraser)
        val start = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            image.dispatchTouchEvent(MotionEvent.obtain(start, start, action, image.width / 2f, image.height / 2f, 0))
        }
        eraser.findViewById<View>(R.id.eraser_save).performClick()
        assertTrue(eraser.isFinishing)
        // Stickers go in a folder named after the app name plus "2", and exactly one file must be
        // there.
        val saved = File(app.getExternalFilesDir(null), app.getString(R.string.app_name) + "2").listFiles()!!.single()
        val sticker = BitmapFactory.decodeFile(saved.path)
        // The centre pixel is fully transparent where the touch erased, while a pixel at (20, 20)
        // stays green.
        assertEquals(0, Color.alpha(sticker.getPixel(150, 150)))
        assertEquals(Color.GREEN, sticker.getPixel(20, 20))

        val again = Robolectric.buildActivity(ListStickersActivity::class.java, forItem).setup().get()
        val grid = again.findViewById<GridView>(R.id.gridview)
        // Taps the first grid cell, the saved sticker, with a view made by the adapter.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val icon = Realm.getDefaultInstance().where(Item::class.java).equalTo("itemId", "action_0").findFirst()!!.iconBitmap
        val shown = BitmapFactory.decodeByteArray(icon, 0, icon.size)
        // The stored icon decodes at 512 px wide, and its middle (256, 256) is still erased.
        assertEquals(512, shown.width)
        assertEquals(0, Color.alpha(shown.getPixel(256, 256)))
        assertTrue(again.isFinishing)
    }

    @Test
    fun aCellThatIsNoImageLeavesTheListOpen() {
        startedPrefs()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // A directory inside the sticker folder becomes the grid's first cell without being an
        // image.
        File(app.getExternalFilesDir(null), app.getString(R.string.app_name) + "2/not a sticker").mkdirs()
        val forItem = Intent(app, ListStickersActivity::class.java).putExtra("itemId", "action_0")
        val list = Robolectric.buildActivity(ListStickersActivity::class.java, forItem).setup().get()
        val grid = list.findViewById<GridView>(R.id.gridview)
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The list does not finish, so no icon was set.
        assertFalse(list.isFinishing)
    }

    private fun layOut(activity: Activity) = activity.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }
}
