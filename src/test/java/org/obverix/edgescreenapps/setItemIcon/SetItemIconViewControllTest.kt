/*
 * Opens the icon picker for the first app item in Realm and taps the third of its four icons.
 * After the screen finishes, the item's iconBitmap must hold bytes that decode to an image whose
 * pixel at (24, 24) matches the ic_item_icon_blue resource.
 */
package org.obverix.edgescreenapps.setItemIcon

import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.setItems.rows
import org.obverix.edgescreenapps.startedPrefs
import org.obverix.edgescreenapps.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SetItemIconViewControllTest {

    @Test
    fun theTappedIconIsStoredOnTheItem() {
        startedPrefs()
        val app = RuntimeEnvironment.getApplication()
        val item = Realm.getDefaultInstance().where(Item::class.java).equalTo("type", "app_").findFirst()!!
        // The item starts with no icon, so any stored bytes come from the tap.
        assertNull(item.iconBitmap)
        val intent = SetItemIconViewControll.getIntent(app, item.itemId, null, 1)
        val screen = Robolectric.buildActivity(SetItemIconViewControll::class.java, intent).setup().get()
        val icons = screen.findViewById<RecyclerView>(R.id.icon_list).rows()
        assertEquals(4, icons.size)

        icons[2].findViewById<android.view.View>(R.id.image_view).performClick()
        // The icon bytes are expected to be stored by the time the screen is finishing, and the
        // lines below read them from the same managed item.
        waitFor { screen.isFinishing }
        val stored = BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap.size)
        // The stored icon and the resource are compared at a single pixel, not byte for byte.
        assertEquals(BitmapFactory.decodeResource(app.resources, R.drawable.ic_item_icon_blue).getPixel(24, 24), stored.getPixel(24, 24))
    }
}
