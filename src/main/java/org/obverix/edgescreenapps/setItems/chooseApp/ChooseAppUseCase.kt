/*
 * Loads the stored Item records whose type is "app_" as live Realm results sorted by label. It
 * returns either all of them or only those whose label contains a search string. ViewCreate and
 * SearchApp both run a companion query and move the change listener onto the new results through
 * the shared listened field. Each then emits a Success result for the base choose-item flow. Later
 * Realm changes to the listened results are posted to EventBusMain as a RealmResultBus.
 */
package org.obverix.edgescreenapps.setItems.chooseApp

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

class ChooseAppUseCase {
    
    object ViewCreate : UseCase() {
        override fun execute(): Observable<Result> {
            val result = getItemRealmResult()
            return if (result != null) {
                // Listeners are detached from the earlier results first, so only the newest
                // listing keeps posting its updates to the bus.
                listened?.removeAllChangeListeners()
                listened = result
                // An update that leaves the results empty posts nothing, so an emptied list sends
                // no bus event.
                result.addChangeListener { result1 -> if (result1.size > 0) EventBusMain.fire(RealmResultBus(result1)) }
                Observable.just(BaseChooseItemUseCase.BaseViewCreateResult.Success(result))
            } else {
                Observable.empty()
            }
    
        }
    
    }
    
    data class SearchApp(
            val stringSearch: String): UseCase() {
        override fun execute(): Observable<Result> {
            val result = getItemRealmSearch(stringSearch)
            return if (result != null) {
                listened?.removeAllChangeListeners()
                listened = result
                result.addChangeListener { result1 -> if (result1.size > 0) EventBusMain.fire(RealmResultBus(result1)) }
                Observable.just(BaseChooseItemUseCase.BaseSearchAppResult.Success(result))
            } else {
                Observable.empty()
            }
        }
    }
    
    companion object {
        /** The results that hold the change listener; the next listing takes it over. */
        private var listened: RealmResults<Item>? = null

        fun getItemRealmResult(): RealmResults<Item> {
            return BaseChooseItemUseCase.getRealm().where(Item::class.java)
                    .equalTo("type", "app_")
                    .sort("label")
                    .findAll()
    
        }
    
        /**
         * An empty string returns the full app list. Otherwise the label must contain the text in
         * any letter case, so "ma" finds both "Maps" and "Gmail".
         */
        fun getItemRealmSearch(stringSearch: String): RealmResults<Item> {
            return if (TextUtils.isEmpty(stringSearch)) {
            
                BaseChooseItemUseCase.getRealm().where(Item::class.java)
                        .equalTo("type", "app_").sort("label").findAll()
            } else {
                BaseChooseItemUseCase.getRealm().where(Item::class.java)
                        .equalTo("type", "app_")
                        .contains("label", stringSearch, Case.INSENSITIVE)
                        .sort("label")
                        .findAll()
            
            }
        }
    }
}
