/*
 * Groups the pieces the chooser use cases build on: an unbind use case, success and empty results
 * for creating the list and for a search, and access to the default Realm. The results are nested
 * so that the composer can match them by their full names.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase

import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmResults

import org.obverix.edgescreenapps.model.Item

/**
 * What the chooser tabs' use cases share: the Realm they query and the results of a listing.
 */
open class BaseChooseItemUseCase {

    object UnbindView : UseCase() {
        override fun execute(): Observable<Result> {
            // Default Realm instances are reference-counted per thread, so this releases one
            // reference from the calling thread; it then completes without emitting.
            getRealm().close()
            return Observable.empty()
        }
    }

    open class BaseViewCreateResult : Result() {
        /**
         * Success extends SuccessResult, not its enclosing class, so only SetAdapterEmpty is a
         * BaseViewCreateResult.
         */
        data class Success(val result: RealmResults<Item>) : SuccessResult()
        object SetAdapterEmpty : BaseViewCreateResult()
    }

    open class BaseSearchAppResult : Result() {
        data class Success(val result: RealmResults<Item>) : SuccessResult()
        object SetAdapterEmpty : BaseSearchAppResult()
    }

    companion object {
        fun getRealm(): Realm = Realm.getDefaultInstance()

        /**
         * Renames the getter so Java does not see two getRealm methods in the companion.
         */
        @get:JvmName("realmInstance")
        val realm: Realm
            get() = getRealm()
    }
}
