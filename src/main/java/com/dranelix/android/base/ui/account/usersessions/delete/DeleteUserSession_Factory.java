/*
 * Supplies DeleteUserSession instances built from three dependencies: a
 * DeleteUserSessionRequestFactory, the app's Schedulers and the TrackerFacade. Each is held as a
 * provider. get() resolves them in constructor order (request factory, then schedulers, then
 * tracker), and newInstance calls the DeleteUserSession constructor, so every call yields a new
 * object. create() and the constructor only store the providers and resolve nothing.
 */
package com.dranelix.android.base.ui.account.usersessions.delete;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.core.Schedulers;
import com.obrario.sdk.user.request.deleteusersession.DeleteUserSessionRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteUserSession_Factory implements Factory<DeleteUserSession> {
  private final Provider<DeleteUserSessionRequestFactory> clientProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public DeleteUserSession_Factory(Provider<DeleteUserSessionRequestFactory> clientProvider,
      Provider<Schedulers> schedulersProvider, Provider<TrackerFacade> appTrackerProvider) {
    this.clientProvider = clientProvider;
    this.schedulersProvider = schedulersProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public DeleteUserSession get() {
    // If any provider throws, the later ones are not asked and no instance is made. The three
    // types are distinct, so the argument order is checked at compile time.
    return newInstance(clientProvider.get(), schedulersProvider.get(), appTrackerProvider.get());
  }

  public static DeleteUserSession_Factory create(
      Provider<DeleteUserSessionRequestFactory> clientProvider, Provider<Schedulers> schedulersProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new DeleteUserSession_Factory(clientProvider, schedulersProvider, appTrackerProvider);
  }

  public static DeleteUserSession newInstance(DeleteUserSessionRequestFactory client,
      Schedulers schedulers, TrackerFacade appTracker) {
    return new DeleteUserSession(client, schedulers, appTracker);
  }
}
