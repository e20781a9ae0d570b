package com.dranelix.android.base.ui.account.usersessions.delete;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.core.Schedulers;
import com.obrario.sdk.user.request.deleteusersession.DeleteUserSessionRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import zb.a_2;

/**
 * Factory for DeleteUserSession. It combines the SDK request factory, the Schedulers and the
 * TrackerFacade.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteUserSession_Factory implements Factory<DeleteUserSession> {
  private final a_2<DeleteUserSessionRequestFactory> clientProvider;

  private final a_2<Schedulers> schedulersProvider;

  private final a_2<TrackerFacade> appTrackerProvider;

  /**
   * The field name differs from its type: clientProvider supplies the
   * DeleteUserSessionRequestFactory that DeleteUserSession receives as client.
   */
  public DeleteUserSession_Factory(a_2<DeleteUserSessionRequestFactory> clientProvider,
      a_2<Schedulers> schedulersProvider, a_2<TrackerFacade> appTrackerProvider) {
    this.clientProvider = clientProvider;
    this.schedulersProvider = schedulersProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Resolves client, schedulers and tracker in that order on each call, then returns a new
   * DeleteUserSession.
   */
  @Override
  public DeleteUserSession get() {
    return newInstance(clientProvider.get(), schedulersProvider.get(), appTrackerProvider.get());
  }

  public static DeleteUserSession_Factory create(
      a_2<DeleteUserSessionRequestFactory> clientProvider, a_2<Schedulers> schedulersProvider,
      a_2<TrackerFacade> appTrackerProvider) {
    return new DeleteUserSession_Factory(clientProvider, schedulersProvider, appTrackerProvider);
  }

  public static DeleteUserSession newInstance(DeleteUserSessionRequestFactory client,
      Schedulers schedulers, TrackerFacade appTracker) {
    return new DeleteUserSession(client, schedulers, appTracker);
  }
}
