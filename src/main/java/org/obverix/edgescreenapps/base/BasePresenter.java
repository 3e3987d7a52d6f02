package org.obverix.edgescreenapps.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds its view between onViewAttach and onViewDetach; the subscriptions added meanwhile end, and
 * the model is cleared, on detach.
 */
public abstract class BasePresenter<V extends PresenterView, M extends BaseModel> {
    protected V view;
    protected M model;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public BasePresenter(M model) {
        this.model = model;
    }

    public void onViewAttach(V view) {
        this.view = view;
    }

    public void onViewDetach() {
        subscriptions.clear();
        view = null;
        if (model != null) model.clear();
    }

    protected void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }
}
