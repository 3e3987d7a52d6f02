/*
 * Checks the Realm data the test never writes: the default circle collection, the three edges, and
 * the home action and app items. It then feeds a contact loader the same one-row cursor twice and
 * expects a single contact item. Both tests read through one default Realm instance opened when
 * the class is built, so every record queried comes from the app itself.
 */
package org.obverix.edgescreenapps.model

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data as the app makes it on its first start and from loaded contacts. */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getDefaultInstance()

    @Test
    fun theFirstStartMakesTheCollectionsEdgesAndItems() {
        val circle = realm.where(Collection::class.java).equalTo("collectionId", Utility.getIdCollectionDefault("circleFavorite_")).findFirst()!!
        assertEquals(app.getString(R.string.circle_favorites) + " 1", circle.label)
        // The default circle has eight slots, and slot 0 is of type null_, so it starts empty.
        assertEquals(8, circle.slots.size)
        assertEquals("null_", circle.slots[0].type)
        assertEquals(listOf("edge1", "edge2", "edge3"), realm.where(Edge::class.java).sort("edgeId").findAll().map { it.edgeId })
        // findFirst runs without a sort, so this checks whichever edge Realm returns first, and
        // that edge must hold four collections.
        assertEquals(4, realm.where(Edge::class.java).findFirst()!!.collections.size)
        val home = realm.where(Item::class.java).equalTo("type", "action_").equalTo("label", app.getString(R.string.setting_shortcut_home)).findFirst()!!
        assertEquals(Utility.ACTION_HOME, home.action)
        val apps = realm.where(Item::class.java).equalTo("type", "app_").findAll()
        assertTrue(apps.any { it.packageName == app.packageName })
    }

    @Test
    fun loadedContactsBecomeContactItemsOnce() {
        val loader = org.obverix.edgescreenapps.base.ContactLoader(app)
        // The same row is loaded twice, and afterwards exactly one contact_ item may exist, so a
        // reload must not add a duplicate.
        repeat(2) {
            val cursor = android.database.MatrixCursor(arrayOf("display_name", "data1")).apply { addRow(arrayOf("Ann", "555 0101")) }
            // The row data comes from the MatrixCursor passed here. Its display_name and data1
            // columns come back as the item's label and number in the assertion below.
            loader.onLoadFinished(loader.onCreateLoader(0, null), cursor)
        }
        val contacts = realm.where(Item::class.java).equalTo("type", "contact_").findAll()
        assertEquals(listOf("Ann" to "555 0101"), contacts.map { it.label to it.number })
    }
}
