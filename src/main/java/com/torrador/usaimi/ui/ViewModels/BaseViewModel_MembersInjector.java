/*
 * Fills the dataManager field of an already built BaseViewModel. injectMembers asks the held
 * provider for a DataManager on every call and passes it to the static injectDataManager, which
 * only assigns the field. create just wraps the provider.
 */
package com.torrador.usaimi.ui.ViewModels;

import com.torrador.usaimi.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  public BaseViewModel_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<DataManager> dataManagerProvider) {
    return new BaseViewModel_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(BaseViewModel instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
