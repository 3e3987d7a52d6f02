/*
 * Stores a user-chosen icon, PNG-encoded, in Realm on either an Item or a folder Slot. ItemClick
 * loads the drawable named by bitmapInfo, gets a Bitmap from it, then inside one Realm transaction
 * writes the PNG bytes to the icon field that itemId or folderId selects. The shared realm
 * property opens a fresh default Realm on each read, so the code that reads it is responsible for
 * closing that instance.
 */
package org.obverix.edgescreenapps.setItemIcon

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.core.content.res.ResourcesCompat

import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError

import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm

import java.io.ByteArrayOutputStream
import java.io.IOException

import java.util.Objects

import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.model.Slot

class SetItemIconUseCase {
    companion object {
        /**
         * Each read calls Realm.getDefaultInstance() and returns a new reference that must be
         * closed.
         */
        val realm: Realm
            get() = Realm.getDefaultInstance()
    }

    data class ItemClick(
        val bitmapInfo: BitmapInfo,
        val itemId: String?,
        val itemState: Int,
        val folderId: String?
    ) : UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error) {}

        override fun execute(): Observable<Result> {
            val drawable = ResourcesCompat.getDrawable(
                bitmapInfo.res,
                bitmapInfo.resId,
                null
            )
            // A BitmapDrawable already holds a Bitmap; any other drawable goes through
            // Utility.convertDrawableToBitmap.
            val bitmap: Bitmap = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else Utility.convertDrawableToBitmap(
                Objects.requireNonNull(drawable)
            )
            // The drawable and bitmap are resolved at execute time, while the database write runs
            // only when the returned Observable is subscribed.
            return Completable.fromAction {
                val opened = realm
                // The lambda parameter realm shadows the companion property, so the queries below
                // use this transaction's instance rather than opening another.
                opened.executeTransaction { realm: Realm ->
                    if (itemId != null) {
                        val item = realm.where(Item::class.java).equalTo("itemId", itemId)
                            .findFirst()
                        // If no matching row exists, nothing is written and the action still
                        // completes normally.
                        if (item != null) {
                            val stream = ByteArrayOutputStream()
                            // PNG is lossless, so Android ignores the quality value of 100.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            // itemState picks the target field: 2 writes iconBitmap2, 3 writes
                            // iconBitmap3, and any other value, such as 1, replaces the main
                            // iconBitmap.
                            when (itemState) {
                                2 -> {
                                    item.iconBitmap2 = stream.toByteArray()
                                }
                                3 -> {
                                    item.iconBitmap3 = stream.toByteArray()
                                }
                                else -> {
                                    // keep the shortcut's original icon the first time it is replaced
                                    if (item.type == "shortcut_" && item.originalIconBitmap == null) {
                                        item.originalIconBitmap = item.iconBitmap
                                    }
                                    item.iconBitmap = stream.toByteArray()
                                }
                            }
                            try {
                                stream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    } else if (folderId != null) {
                        val slot = realm.where(Slot::class.java).equalTo("slotId", folderId)
                            .findFirst()
                        if (slot != null) {
                            val stream = ByteArrayOutputStream()
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            slot.iconBitmap = stream.toByteArray()
                            // This flag is set together with the icon, so a folder icon from this
                            // path is always marked as set by the user.
                            slot.useIconSetByUser = true
                            try {
                                stream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                opened.close()
            }
                .toSuccessOrError(Success, ::Error)

        }



    }

    object UnbindView : UseCase() {

        override fun execute(): Observable<Result> {
            realm.close()
            // Emits no Result and completes immediately.
            return Observable.empty()
        }

    }


}
