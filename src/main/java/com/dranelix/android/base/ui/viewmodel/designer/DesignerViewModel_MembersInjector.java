/*
 * Dagger MembersInjector that fills the injectable fields of an existing DesignerViewModel instead
 * of constructing it. It holds one Provider per field and, in injectMembers, reads each Provider
 * and writes the value into the instance. The superclass field is written first through
 * BaseViewModel_MembersInjector, then the repository field declared on DesignerViewModel.
 */
package com.dranelix.android.base.ui.viewmodel.designer;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.dranelix.persistence.database.room.repository.DesignerRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DesignerViewModel_MembersInjector implements MembersInjector<DesignerViewModel> {
  private final Provider<NetworkLiveData> isConnectedLiveDataProvider;

  /**
   * Read again on every injectMembers call, so each injected instance gets whatever this Provider
   * returns at that moment.
   */
  private final Provider<DesignerRepository> repositoryProvider;

  public DesignerViewModel_MembersInjector(Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<DesignerRepository> repositoryProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DesignerViewModel> create(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<DesignerRepository> repositoryProvider) {
    return new DesignerViewModel_MembersInjector(isConnectedLiveDataProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DesignerViewModel instance) {
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The annotation names the exact field this static setter writes; it assigns directly and does
   * not check for null.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.designer.DesignerViewModel.repository")
  public static void injectRepository(DesignerViewModel instance,
      DesignerRepository repository) {
    instance.repository = repository;
  }
}
