/*
 * Sets up process-wide services when the app starts: multidex support, vector drawable
 * compatibility, the shared preferences helper, the saved app language, the Dagger component and
 * the default EventBus. The component is built once in onCreate and handed out through
 * getMyComponent. The locale is applied again on every configuration change.
 */
package com.torrador.usaimi;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.torrador.usaimi.di.AppModule;
import com.torrador.usaimi.di.DaggerMyComponent;
import com.torrador.usaimi.di.MyComponent;
import com.zenvitor.utilities.LanguageUtil;
import com.zenvitor.utilities.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * this is application super class for initial resources
 *
 */
public class MyApplication extends Application {

    private MyComponent mMyComponent;


    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        // Must run in attachBaseContext, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Applied before super so a configuration change such as rotation does not bring back the
        // system language over the app's chosen one.
        LanguageUtil.setAppLocale(this, LanguageUtil.getAppLanguage());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initSharedPrefs();
        LanguageUtil.setAppLocale(this, LanguageUtil.getAppLanguage());
        mMyComponent = createMyComponent();
        // installDefaultEventBus throws if the default bus already exists, so this must run before
        // any EventBus.getDefault() call; the generated index lets subscribers be found without
        // reflection.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
    }

    // init SP prefs
    private void initSharedPrefs(){
        // The preferences file is private to the app and named after the package name.
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(false)
                .build();
    }
    private MyComponent createMyComponent() {
        return DaggerMyComponent
                .builder()
                .appModule(new AppModule(this))
                .build();
    }

    public MyComponent getMyComponent() {
        // Returns null if called before onCreate has built the component.
        return mMyComponent;
    }

}
