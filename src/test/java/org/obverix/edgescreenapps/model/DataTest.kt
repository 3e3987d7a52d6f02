package org.obverix.edgescreenapps.model

import android.os.Looper
import io.realm.Case
import io.realm.Realm
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.setItems.SetItemsUseCase
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The data as the app makes it on its first start, and the Realm rules the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getDefaultInstance()

    private fun item(id: String, label: String) = Item().apply { itemId = id; type = "link_web"; this.label = label }

    @Test
    fun theFirstStartMakesTheCollectionsEdgesAndItems() {
        val circle = realm.where(Collection::class.java).equalTo("collectionId", Utility.getIdCollectionDefault("circleFavorite_")).findFirst()!!
        assertEquals(app.getString(R.string.circle_favorites) + " 1", circle.label)
        assertEquals(8, circle.slots.size)
        assertEquals("null_", circle.slots[0].type)
        assertEquals(listOf("edge1", "edge2", "edge3"), realm.where(Edge::class.java).sort("edgeId").findAll().map { it.edgeId })
        assertEquals(4, realm.where(Edge::class.java).findFirst()!!.collections.size)
        val home = realm.where(Item::class.java).equalTo("type", "action_").equalTo("label", app.getString(R.string.setting_shortcut_home)).findFirst()!!
        assertEquals(Utility.ACTION_HOME, home.action)
        val apps = realm.where(Item::class.java).equalTo("type", "app_").findAll()
        assertTrue(apps.any { it.packageName == app.packageName })
    }

    @Test
    fun loadedContactsBecomeContactItemsOnce() {
        val loader = org.obverix.edgescreenapps.base.ContactLoader(app)
        repeat(2) {
            val cursor = android.database.MatrixCursor(arrayOf("display_name", "data1")).apply { addRow(arrayOf("Ann", "555 0101")) }
            loader.onLoadFinished(loader.onCreateLoader(0, null), cursor)
        }
        val contacts = realm.where(Item::class.java).equalTo("type", "contact_").findAll()
        assertEquals(listOf("Ann" to "555 0101"), contacts.map { it.label to it.number })
    }

    @Test
    fun aSlotSetThroughOneRealmIsThereThroughANewRealmOnTheSameFile() {
        val collectionId = Utility.getIdCollectionDefault("gridFavorite_")
        val chosen = realm.where(Item::class.java).equalTo("type", "action_").findFirst()!!
        SetItemsUseCase.SetCurrentItems(chosen, 2, 1, collectionId, null).execute().blockingFirst()

        File(realm.path).setLastModified(0) // as after a restart: the next Realm reads the file
        val again = Realm.getDefaultInstance()
        val slot = SetItemsUseCase.getSlot(2, collectionId, again)!!
        assertEquals("item_", slot.type)
        assertEquals(chosen.itemId, slot.stage1Item.itemId)
        assertTrue(slot.stage1Item !== chosen)
    }

    @Test
    fun queriesFindSortAndSearchWithoutCase() {
        realm.executeTransaction { it.copyToRealm(item("b", "beta")); it.copyToRealm(item("a", "Alpha")); it.copyToRealm(item("c", "gamma")) }
        val links = realm.where(Item::class.java).equalTo("type", "link_web")
        assertEquals(listOf("Alpha", "beta", "gamma"), links.sort("label").findAll().map { it.label })
        assertEquals(listOf("Alpha"), realm.where(Item::class.java).equalTo("type", "link_web").contains("label", "ALP", Case.INSENSITIVE).findAll().map { it.label })
        assertEquals(0, realm.where(Item::class.java).contains("label", "ALP").findAll().size)
        try {
            realm.executeTransaction { it.copyToRealm(item("a", "again")) }
            throw AssertionError("a second object with the same key was kept")
        } catch (expected: RealmPrimaryKeyConstraintException) {
        }
    }

    @Test
    fun liveResultsAndListsSeeLaterCommitsAndDeletes() {
        val results = realm.where(Item::class.java).equalTo("type", "link_web").findAllAsync()
        val seen = mutableListOf<Int>()
        results.addChangeListener { seen += it.size }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), seen)

        val folder = realm.where(Slot::class.java).findFirst()!!
        var listChanges = 0
        folder.items.addChangeListener { listChanges++ }
        realm.executeTransaction { folder.items.add(item("x", "x")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1), seen)
        assertEquals(1, listChanges)

        realm.executeTransaction { results[0].deleteFromRealm() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1, 0), seen)
        assertEquals(0, folder.items.size)
        assertNull(realm.where(Item::class.java).equalTo("itemId", "x").findFirst())
    }
}
