/*
 * A page base with a presenter. inject() runs in onCreate, the layout comes from getLayoutId,
 * views are bound once created, and the presenter is attached from then until the view is
 * destroyed. Fragments kept across view recreation are attached once for each view.
 */
package org.obverix.edgescreenapps.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

/**
 * A page with a presenter: inject() fills it in onCreate, and the presenter is attached while the
 * page has its view.
 */
public abstract class BaseFragment<D, P extends BasePresenter> extends Fragment implements PresenterView {
    @Inject
    protected P presenter;

    private Unbinder unbinder;

    protected abstract void inject();

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view exists, so onViewCreated finds the presenter already
        // set.
        inject();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // With no presenter injected, the page shows but nothing is attached.
        if (presenter != null) presenter.onViewAttach(this);
    }

    @Override
    public void onDestroyView() {
        // Detach comes before unbind, so the presenter drops its view while the bound fields are
        // still set.
        if (presenter != null) presenter.onViewDetach();
        unbinder.unbind();
        super.onDestroyView();
    }
}
