/*
 * Provides the use cases for choosing an action item: a search and an initial listing, each
 * querying Item rows whose type equals "action_", sorted by label. Each run emits its results once
 * as a success result. It then moves the single shared change listener onto the new results, so
 * later database changes are broadcast on EventBusMain as RealmResultBus events.
 */
package org.obverix.edgescreenapps.setItems.chooseAction

import android.text.TextUtils

import com.example.architecture.Result
import com.example.architecture.UseCase

import io.reactivex.Observable
import io.realm.Case
import io.realm.RealmResults

import org.obverix.edgescreenapps.android.EventBusMain
import org.obverix.edgescreenapps.android.RealmResultBus
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemUseCase
import org.obverix.edgescreenapps.model.Item

class ChooseActionUseCase : BaseChooseItemUseCase() {

	data class SearchApp(
			val stringSearch: String
	) : UseCase() {
		override fun execute(): Observable<Result> {
			return getItemRealmSearch(stringSearch)?.run {
				// Detaches listeners from the previous listing first, so only the latest query
				// keeps publishing changes.
				listened?.removeAllChangeListeners()
				listened = this
				this.addChangeListener { it ->
					if (it.size > 0) {
						EventBusMain.fire(RealmResultBus(it))
					}
				}
				return Observable.just(BaseSearchAppResult.Success(this))
			} ?: Observable.empty<Result>()

		}
	}

	object ViewCreate : UseCase() {
		override fun execute(): Observable<Result> {
			return itemRealmResult?.run {
				listened?.removeAllChangeListeners()
				listened = this
				this.addChangeListener { it ->
					if (it.size > 0) {
						EventBusMain.fire(RealmResultBus(it))
					}
				}
				Observable.just(BaseViewCreateResult.Success(this))
			} ?: Observable.empty<Result>()
		}
	}


	companion object {
		/** The results that hold the change listener; the next listing takes it over. */
		private var listened: RealmResults<Item>? = null

		fun getItemRealmSearch(stringSearch: String): RealmResults<Item>? {
			// An empty search string returns every action item; otherwise labels are matched
			// case-insensitively by substring, so "cam" matches "Camera".
			return if (TextUtils.isEmpty(stringSearch)) realm.where(Item::class.java).equalTo("type", "action_").sort("label").findAll()
			else realm.where(Item::class.java).equalTo("type", "action_").contains("label", stringSearch, Case.INSENSITIVE).sort("label").findAll()
		}

		val itemRealmResult: RealmResults<Item>?
			get() = realm.where(Item::class.java).equalTo("type", "action_").sort("label").findAll()
	}
}
