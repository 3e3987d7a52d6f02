/*
 * Runs once when the process starts. It keeps itself in a static field for code without a context
 * and registers the logger, schedulers and environment in DI. It then applies the saved dark-theme
 * choice, initialises Realm and writes the default data. Realm.init must come before
 * createDefaultData, which opens the default Realm instance.
 */
package org.obverix.edgescreenapps;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.component.DI;

import io.realm.Realm;

import org.obverix.edgescreenapps.android.LoggerImpl;
import org.obverix.edgescreenapps.android.MySchedulers;
import org.obverix.edgescreenapps.base.viewControll.Android;

/**
 * Sets up what every screen and the edge service read before they start.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getContextApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DI.INSTANCE.setLogger(LoggerImpl.INSTANCE);
        DI.INSTANCE.setSchedulers(new MySchedulers());
        DI.INSTANCE.setEnvironment(Android.INSTANCE);
        boolean dark = getSharedPreferences("org.obverix.edgescreenapps.shared", MODE_PRIVATE).getBoolean("dark_theme_key", false);
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        Realm.init(this);
        Utility.createDefaultData(this);
    }
}
