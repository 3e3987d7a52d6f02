/*
 * Runs SetItemsUseCase's step classes directly against the default Realm, taking each Observable's
 * first value with blocking calls. The folder test stores a folder slot that holds the first three
 * action items and walks it forward and back. The second test stores an action in the grid
 * favourites through SetCurrentItems, then checks what CurrentFirst and PreviousItem return for
 * stage 2.
 */
package org.obverix.edgescreenapps.setItems

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.model.Slot
import org.robolectric.RobolectricTestRunner

/** The slot walk of set items for folders and for stage 2, as the screen's events run it. */
@RunWith(RobolectricTestRunner::class)
class SetItemsUseCaseTest {
    private val realm = Realm.getDefaultInstance()
    /**
     * Sorting by label keeps indexes stable, so the folder holds actions[0] to actions[2] in that
     * order.
     */
    private val actions = realm.where(Item::class.java).equalTo("type", "action_").sort("label").findAll()

    @Test
    fun aFolderIsWalkedEntryByEntry() {
        realm.executeTransaction {
            // The slot is written inside a transaction and later found through its id "folder",
            // passed as the last argument.
            it.copyToRealm(Slot().apply { slotId = "folder"; type = "folder_"; items.addAll(actions.take(3)) })
        }
        // From index 0 of 3, next returns index 1 with actions[1].
        val next = SetItemsUseCase.NextButton(0, 3, null, "folder").execute().blockingFirst() as SetItemsUseCase.NextButton.Success
        assertEquals(1 to actions[1], next.currentIndex to next.item)
        // From index 2, the last of 3, next emits nothing, so the collected list is empty.
        assertTrue(SetItemsUseCase.NextButton(2, 3, null, "folder").execute().toList().blockingGet().isEmpty())
        // From index 2, previous returns index 1 with actions[1].
        val previous = SetItemsUseCase.PreviousItem(2, 3, null, "folder").execute().blockingFirst() as SetItemsUseCase.PreviousItem.Success
        assertEquals(1 to actions[1], previous.currentIndex to previous.item)
    }

    @Test
    fun stageTwoOfASlotHoldingOnlyAStageOneItemIsEmpty() {
        val grid = Utility.getIdCollectionDefault("gridFavorite_")
        SetItemsUseCase.SetCurrentItems(actions[0], 1, 1, grid, null).execute().blockingFirst()
        val first = SetItemsUseCase.CurrentFirst(0, 2, grid, null).execute().blockingFirst() as SetItemsUseCase.CurrentFirst.Success
        // Stage 2's first entry is an item of type null_, that is, an empty one.
        assertEquals("null_", first.item.type)
        val previous = SetItemsUseCase.PreviousItem(2, 2, grid, null).execute().blockingFirst() as SetItemsUseCase.PreviousItem.Success
        // Previous from index 2 with a count of 2 lands on index 1, which is also null_.
        assertEquals(1 to "null_", previous.currentIndex to previous.item.type)
    }
}
