/*
 * Fills the store with action-expansion items on demand and wires this dialog view to its
 * dependencies. loadItems starts a LoadActionsTask, which opens a Realm, calls
 * Utility.generateActionExpansionItems with a weak reference to the activity, and then closes the
 * Realm. inject builds the component from an AppModule and from a module that holds this view.
 */
package org.obverix.edgescreenapps.setItems.chooseAction;

import android.content.Context;

import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.async.AsyncTask;
import org.obverix.edgescreenapps.base.BaseChooseItemDialogView;
import org.obverix.edgescreenapps.dagger.ChooseActionExansionModule;
import org.obverix.edgescreenapps.dagger.DaggerChooseActionExpansionComponent;
import org.obverix.edgescreenapps.dagger.app.AppModule;

public class ChooseActionExpansionEdge extends BaseChooseItemDialogView {


    @Override
    public void loadItems() {
        // The processor passed here is null, so onPostExecute emits nothing and the task only
        // writes the items.
        new LoadActionsTask(new WeakReference<Context>(getActivity()),null).execute();
    }

    @Override
    protected void inject() {
        DaggerChooseActionExpansionComponent.builder()
                .appModule(new AppModule(Objects.requireNonNull(getActivity())))
                .chooseActionExansionModule(new ChooseActionExansionModule(this))
                .build()
                .inject(this);
    }

    public static class LoadActionsTask extends AsyncTask<Void, Void, Void> {

        /**
         * The context is held weakly so that a running task does not keep the activity from being
         * collected.
         */
        WeakReference<Context> contextWeakReference;
        PublishProcessor<Object> loadItemsOkSubject;

        public LoadActionsTask(WeakReference<Context> contextWeakReference, PublishProcessor<Object> loadItemsOkSubject) {
            this.contextWeakReference = contextWeakReference;
            this.loadItemsOkSubject = loadItemsOkSubject;
        }

        @Override
        protected Void doInBackground(Void arg) {
            // Each run opens its own Realm instance and closes it before returning.
            Realm realm = Realm.getDefaultInstance();
            Utility.generateActionExpansionItems(realm, contextWeakReference);
            realm.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (loadItemsOkSubject != null) {
                loadItemsOkSubject.onNext(ChooseActionDialogView.Irrelevant.INSTANCE);
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onBackgroundError(Exception e) {

        }
    }
}
