/*
 * Dagger singleton component built from AppModule; it injects fields into the DataManager and
 * BaseViewModel instances passed to it.
 */
package com.torrador.usaimi.di;

import com.torrador.usaimi.data.DataManager;
import com.torrador.usaimi.ui.ViewModels.BaseViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class})
@Singleton
public interface MyComponent {
    void inject(DataManager dataManager);
    void inject(BaseViewModel baseViewModel);
}
