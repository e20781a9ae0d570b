/*
 * Supplies MessageCentreCampaignsViewModel objects to Dagger from two providers, one for the
 * message centre app setting and one for the tracker facade. get resolves both providers and
 * forwards them to newInstance, which calls the view model constructor; create is the static way
 * to build the factory from the two providers.
 */
package com.dranelix.android.base.ui.messageCentre.viewModel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.settings.MessageCentreAppSetting;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageCentreCampaignsViewModel_Factory implements Factory<MessageCentreCampaignsViewModel> {
  // Queried first in get, because Java evaluates arguments left to right.
  private final Provider<MessageCentreAppSetting> messageCentreAppSettingProvider;

  private final Provider<TrackerFacade> trackerFacadeProvider;

  public MessageCentreCampaignsViewModel_Factory(
      Provider<MessageCentreAppSetting> messageCentreAppSettingProvider,
      Provider<TrackerFacade> trackerFacadeProvider) {
    this.messageCentreAppSettingProvider = messageCentreAppSettingProvider;
    this.trackerFacadeProvider = trackerFacadeProvider;
  }

  @Override
  public MessageCentreCampaignsViewModel get() {
    // If the settings provider throws, the tracker provider is not called and no view model is
    // built; each successful call builds a new view model, so no instance is shared between
    // callers through this class.
    return newInstance(messageCentreAppSettingProvider.get(), trackerFacadeProvider.get());
  }

  public static MessageCentreCampaignsViewModel_Factory create(
      Provider<MessageCentreAppSetting> messageCentreAppSettingProvider,
      Provider<TrackerFacade> trackerFacadeProvider) {
    return new MessageCentreCampaignsViewModel_Factory(messageCentreAppSettingProvider, trackerFacadeProvider);
  }

  public static MessageCentreCampaignsViewModel newInstance(
      MessageCentreAppSetting messageCentreAppSetting, TrackerFacade trackerFacade) {
    // The argument order must match the view model constructor; because the two types differ, a
    // swap would not compile.
    return new MessageCentreCampaignsViewModel(messageCentreAppSetting, trackerFacade);
  }
}
