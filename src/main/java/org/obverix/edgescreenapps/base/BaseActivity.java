package org.obverix.edgescreenapps.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import javax.inject.Inject;

import org.obverix.edgescreenapps.intro.IntroActivity;

/**
 * A screen with a presenter: inject() fills it, the layout is bound, then the presenter is attached
 * until the screen is destroyed. On the first start the intro shows over it.
 */
public abstract class BaseActivity<D, P extends BasePresenter> extends AppCompatActivity implements PresenterView {
    @Inject
    protected P presenter;

    protected abstract void inject();

    protected abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startIntroOnFirstStart(this);
        inject();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (presenter != null) presenter.onViewAttach(this);
    }

    /** Hooks a screen may override: the system ends it, its state is let go, retained data comes back. */
    public void onDestroyBySystem() {
    }

    public void clear() {
    }

    public void getDataFromRetainFragment() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.onViewDetach();
        super.onDestroy();
    }

    /**
     * True on the first start, after marking it done and starting the intro.
     */
    public static boolean startIntroOnFirstStart(Context context) {
        SharedPreferences shared = context.getSharedPreferences("org.obverix.edgescreenapps.shared", MODE_PRIVATE);
        if (!shared.getBoolean("firstStart", true)) return false;
        shared.edit().putBoolean("firstStart", false).putLong("dateStart", System.currentTimeMillis()).apply();
        context.startActivity(new Intent(context, IntroActivity.class));
        return true;
    }
}
