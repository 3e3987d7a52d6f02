/*
 * Fetches, steps through and stores the items shown for a collection's slots, either the stage 1
 * or stage 2 item of each slot or the items inside one folder slot, all kept in Realm. Each nested
 * use case opens the default Realm, reads or writes through the companion helpers, closes the
 * Realm and emits a Success carrying the item, or nothing when stepping runs off either end. The
 * itemsType constants pick which of the three sources a call works on. When no real item is found,
 * callers get a fresh Item whose type is "null_", so they always receive an Item.
 */
package org.obverix.edgescreenapps.setItems

import com.example.architecture.Result
import com.example.architecture.UseCase

import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList

import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.model.Slot

class SetItemsUseCase {
    /**
     * Reads the item one place after currentIndex without moving the index, so currentIndex 0
     * yields slot or folder entry 1. The Realm is opened inside execute and closed before the
     * result is emitted.
     */
    data class CurrentFirst(var currentIndex: Int, var itemsType: Int, var collectionId: String?, var slotId: String?): UseCase() {
        override fun execute(): Observable<Result> {
            val realm = getRealm()
            var item = Item().apply { type = "null_" }
            when (itemsType) {
                ITEMS_TYPE_STAGE_1 -> {
                    val slot = getSlot(currentIndex + 1, collectionId, realm)
                    // Stage 1 skips placeholder slots and "recent_" slots, while stage 2 below
                    // skips only placeholder slots.
                    if (slot != null && slot.type != "null_" && slot.type != "recent_") {
                        item = slot.stage1Item ?: item
                    }
                }
                ITEMS_TYPE_STAGE_2 -> {
                    val slot = getSlot(currentIndex + 1, collectionId, realm)
                    if (slot != null && slot.type != "null_") {
                        item = slot.stage2Item ?: item
                    }
                }
                ITEMS_TYPE_FOLDER -> {
                    val slotItems = getItemsList(slotId, realm)
                    // A missing folder or an index past the end leaves the "null_" item, for
                    // example currentIndex 4 on a five-item folder.
                    if (slotItems != null && currentIndex + 1 < slotItems.size){
                        item = slotItems[currentIndex + 1]!!
                    }
                }
            }
            realm.close()
            return Observable.just(CurrentFirst.Success(item))
        }
        data class Success(val item: Item) : com.example.architecture.SuccessResult()
        class Error(error: Throwable) : com.example.architecture.ErrorResult(error)
    }

    object UnbindView : UseCase() {
        override fun execute(): Observable<Result> {
            // Opens a default Realm instance and closes it at once, emitting no result.
            getRealm().close()
            return Observable.empty()
        }
    }

    /**
     * Moves currentIndex forward by one and emits the item at the new position together with that
     * index, or completes empty at the last position.
     */
    data class NextButton(var currentIndex: Int, val itemsType: Int, val collectionId: String?, val slotId: String?) : UseCase() {
        /**
         * The realm is opened when the use case is constructed and closed when execute is done.
         */
        val realm = getRealm()
        override fun execute(): Observable<Result> {
            try {
                // With four slots getMaxIndex gives 3, so from index 2 the call moves to 3, and
                // from index 3 it emits nothing. An empty or missing folder gives -1, so index 0
                // emits nothing.
                if (currentIndex < getMaxIndex(itemsType, collectionId, slotId, realm)){
                    var item = Item().apply { type = "null_" }
                    currentIndex++
                    when (itemsType) {
                        ITEMS_TYPE_STAGE_1 -> {
                            val slot = getSlot(currentIndex, collectionId, realm)
                            if (slot != null && slot.type != "null_" && slot.type != "recent_"){
                                item = slot.stage1Item ?: item
                                return Observable.just(Success(item, currentIndex))
                            }
                        }
                        ITEMS_TYPE_STAGE_2 -> {
                            val slot = getSlot(currentIndex, collectionId, realm)
                            if (slot != null && slot.type != "null_"){
                                item = slot.stage2Item ?: item
                                return Observable.just(Success(item, currentIndex))
                            }
                        }
                        ITEMS_TYPE_FOLDER  -> {
                            val slotItems = getItemsList(slotId, realm)
                            if (slotItems != null && currentIndex < slotItems.size){
                                item = slotItems[currentIndex]!!
                                return Observable.just(Success(item, currentIndex))
                            }
                        }
                    }
                    // Reached when the chosen slot is a placeholder or the folder entry is out of
                    // range: the index still advances and a "null_" item is emitted with it.
                    return Observable.just(Success(item, currentIndex))
                }
                return Observable.empty()
            } finally {
                realm.close()
            }
        }

        data class Success(val item: Item, val currentIndex: Int) : com.example.architecture.SuccessResult()
        class Error(error: Throwable) : com.example.architecture.ErrorResult(error)
    }
    /**
     * Moves currentIndex back by one and emits the item there, completing empty when already at
     * index 0.
     */
    data class PreviousItem(var currentIndex: Int, val itemsType: Int, val collectionId: String?, val slotId: String?): UseCase(){
        /**
         * Opened when the use case is built, used by execute and closed in its finally block.
         */
        val realm = getRealm()
        override fun execute(): Observable<Result> {
            try {
                if (currentIndex > 0){
                    var item = Item().apply { type = "null_" }
                    currentIndex--
                    when (itemsType) {
                        ITEMS_TYPE_STAGE_1 -> {
                            val slot = getSlot(currentIndex, collectionId, realm)
                            if (slot != null && slot.type != "null_" && slot.type != "recent_"){
                                item = slot.stage1Item ?: item
                                return Observable.just(Success(item, currentIndex))
                            }
                        }
                        ITEMS_TYPE_STAGE_2 -> {
                            val slot = getSlot(currentIndex, collectionId, realm)
                            if (slot != null && slot.type != "null_") {
                                item = slot.stage2Item ?: item
                                return Observable.just(Success(item, currentIndex))
                            }
                        }
                        ITEMS_TYPE_FOLDER  -> {
                            val slotItems = getItemsList(slotId, realm)
                            if (slotItems != null && currentIndex >= 0){
                                item = slotItems[currentIndex]!!
                                return Observable.just(Success(item, currentIndex))
                            }
                        }
                    }
                    // A placeholder slot still yields a Success with the lowered index and a
                    // "null_" item.
                    return Observable.just(Success(item, currentIndex))
                }
                return Observable.empty()
            } finally {
                realm.close()
            }
        }

        data class Success(val item: Item, val currentIndex: Int) : com.example.architecture.SuccessResult()
        class Error(error: Throwable) : com.example.architecture.ErrorResult(error)
    }
    /**
     * Writes item into the current position of the chosen source and emits the same item back.
     */
    data class SetCurrentItems(var item: Item, var currentIndex: Int, var itemsType: Int, var collectionId: String?, var slotId: String?): UseCase() {
        val realm = getRealm()
        override fun execute(): Observable<Result> {
            when (itemsType) {
                ITEMS_TYPE_STAGE_1 -> {
                    // getSlot runs inside the transaction so the slot it returns is the stored,
                    // managed one and the field changes are saved. An out-of-range index returns
                    // the unmanaged placeholder, and nothing is saved.
                    realm.executeTransaction {
                        val slot = getSlot(currentIndex, collectionId, realm)
                        if (slot != null) {
                            // Marking the slot "item_" lets the readers above treat it as a real
                            // slot rather than a placeholder.
                            slot.type = "item_"
                            slot.stage1Item = item
                        }
                    }
                }
                ITEMS_TYPE_STAGE_2 -> {
                    realm.executeTransaction {
                        val slot = getSlot(currentIndex, collectionId, realm)
                        if (slot != null) {
                            slot.type = "item_"
                            slot.stage2Item = item
                        }
                    }
                }
                ITEMS_TYPE_FOLDER  -> {
                    realm.executeTransaction {
                        val slotItems = getItemsList(slotId, realm)
                        if (slotItems != null) {
                            // Removing and then inserting at the same index replaces the entry and
                            // keeps the folder's size unchanged.
                            slotItems.removeAt(currentIndex)
                            slotItems.add(currentIndex,item)
                        }
                    }
                }
            }
            // The Realm is closed only after the transaction ends, so the write is done before
            // Success is emitted.
            realm.close()
            return Observable.just(Success(item))
        }

        data class Success(val item: Item) : com.example.architecture.SuccessResult()
        class Error(error: Throwable) : com.example.architecture.ErrorResult(error)
    }
    companion object {
        /**
         * Values for itemsType, checked by every when block in the use cases and helpers.
         */
        const val ITEMS_TYPE_STAGE_1 = 1
        const val ITEMS_TYPE_STAGE_2 = 2
        const val ITEMS_TYPE_FOLDER = 3

        /**
         * Returns the slot at itemIndex in the collection with that collectionId. If no collection
         * matches or the index is outside 0 until size, it returns a new unmanaged Slot of type
         * "null_", which callers filter out by type.
         */
        fun getSlot(itemIndex: Int, collectionId: String?, realm: Realm): Slot? {
            val slot = Slot().apply { type = "null_" }
            val collection = realm.where(Collection::class.java).equalTo("collectionId", collectionId).findFirst()
            if (collection != null) {
                val slots = collection.slots
                if (itemIndex >= 0 && itemIndex < slots.size) {
                    return slots[itemIndex]
                }
            }
            return slot
        }

        fun getRealm(): Realm {
            // Each call hands out a default Realm instance, and every caller closes the one it
            // received.
            return Realm.getDefaultInstance()
        }

        /**
         * Looks up the slot by slotId and returns its items list, or null when no slot matches.
         */
        fun getItemsList(slotId: String?, realm: Realm): RealmList<Item>? {
            val slot = realm.where(Slot::class.java).equalTo("slotId", slotId).findFirst()
            return slot?.items
        }

        /**
         * Gives the highest index NextButton may step to: the last index of the folder's items for
         * folders, otherwise the last slot index of the collection.
         */
        fun getMaxIndex(itemsType: Int, collectionId: String?, slotId: String?, realm: Realm): Int {
            // For type 3 (folder) the last index of the folder's items.
            if (itemsType == ITEMS_TYPE_FOLDER) return (getItemsList(slotId, realm)?.size ?: 0) - 1
            val collection = realm.where(Collection::class.java).equalTo("collectionId", collectionId).findFirst()
            // With five slots this returns 4.
            return collection!!.slots.size -1
        }

        /**
         * Returns the item one place after currentIndex in the same way CurrentFirst does, but
         * takes an open Realm and leaves it open for the caller. Falls back to a "null_" item.
         */
        fun getNextItem(currentIndex: Int, itemsType: Int, collectionId: String?, slotId: String?, realmList: RealmList<Item>?, realm: Realm): Item {
            var item = Item().apply { type = "null_" }
            when (itemsType) {
                ITEMS_TYPE_STAGE_1 -> {
                    val slot = getSlot(currentIndex + 1, collectionId, realm)
                    // Same filter as CurrentFirst: "recent_" slots count as empty for stage 1
                    // only.
                    if (slot != null && slot.type != "null_" && slot.type != "recent_"){
                        item = slot.stage1Item ?: item
                    }
                }
                ITEMS_TYPE_STAGE_2 -> {
                    val slot = getSlot(currentIndex + 1, collectionId, realm)
                    if (slot != null && slot.type != "null_"){
                        item = slot.stage2Item ?: item
                    }
                }
                ITEMS_TYPE_FOLDER -> {
                    // Uses the list passed in rather than querying by slotId, and applies the same
                    // bounds check as CurrentFirst.
                    if (realmList != null && currentIndex + 1 < realmList.size){
                        item = realmList[currentIndex + 1]!!
                    }
                }
            }
            return item
        }
    }
}
