/*
 * Dagger module that makes the Application given to its constructor available as Context.
 */
package com.torrador.usaimi.di;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application as the Context of the graph. DataManager casts that Context to
 * MyApplication, so it must be the application itself.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Unscoped, yet every call returns the one stored application.
     */
    @Provides
    Context provideContext() {
        return application;
    }
}
