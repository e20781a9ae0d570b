/*
 * Builds DesignerFavouritesViewModel objects for Dagger from seven providers: use cases that add
 * and delete designer preferences, the app session store, the user setting, the debug category
 * count setting, a TrackerFacade and the Brand. create() only stores the providers. get() resolves
 * every one of them in the constructor's parameter order and passes the values to newInstance(),
 * which calls the view model constructor. No scope is recorded, so each get() call yields a new
 * view model with freshly resolved dependencies.
 */
package com.dranelix.android.base.ui.designer.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.designer.domain.AddDesignerPreferencesUseCase;
import com.dranelix.android.base.ui.designer.domain.DeleteDesignerPreferencesUseCase;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.DebugCategoryCountAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DesignerFavouritesViewModel_Factory implements Factory<DesignerFavouritesViewModel> {
  private final Provider<AddDesignerPreferencesUseCase> addDesignerPreferencesUseCaseProvider;

  private final Provider<DeleteDesignerPreferencesUseCase> deleteDesignerPreferencesUseCaseProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider;

  /**
   * The class keeps providers rather than values so that nothing is created until get() runs,
   * which lets the graph contain lazy or scoped bindings.
   */
  public DesignerFavouritesViewModel_Factory(
      Provider<AddDesignerPreferencesUseCase> addDesignerPreferencesUseCaseProvider,
      Provider<DeleteDesignerPreferencesUseCase> deleteDesignerPreferencesUseCaseProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider, Provider<Brand> brandProvider,
      Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider) {
    this.addDesignerPreferencesUseCaseProvider = addDesignerPreferencesUseCaseProvider;
    this.deleteDesignerPreferencesUseCaseProvider = deleteDesignerPreferencesUseCaseProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.brandProvider = brandProvider;
    this.debugCategoryCountAppSettingProvider = debugCategoryCountAppSettingProvider;
  }

  @Override
  public DesignerFavouritesViewModel get() {
    // The argument order must match newInstance() and the view model constructor. If the view
    // model's constructor parameters are reordered, this call and newInstance() must change with
    // them.
    return newInstance(addDesignerPreferencesUseCaseProvider.get(), deleteDesignerPreferencesUseCaseProvider.get(), appSessionStoreProvider.get(), userAppSettingProvider.get(), appTrackerProvider.get(), brandProvider.get(), debugCategoryCountAppSettingProvider.get());
  }

  /**
   * A static counterpart of the constructor, through which the component wires this factory.
   */
  public static DesignerFavouritesViewModel_Factory create(
      Provider<AddDesignerPreferencesUseCase> addDesignerPreferencesUseCaseProvider,
      Provider<DeleteDesignerPreferencesUseCase> deleteDesignerPreferencesUseCaseProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider, Provider<Brand> brandProvider,
      Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider) {
    return new DesignerFavouritesViewModel_Factory(addDesignerPreferencesUseCaseProvider, deleteDesignerPreferencesUseCaseProvider, appSessionStoreProvider, userAppSettingProvider, appTrackerProvider, brandProvider, debugCategoryCountAppSettingProvider);
  }

  /**
   * A static entry for callers that already hold the dependency values, bypassing the providers;
   * it performs no null checks on its arguments.
   */
  public static DesignerFavouritesViewModel newInstance(
      AddDesignerPreferencesUseCase addDesignerPreferencesUseCase,
      DeleteDesignerPreferencesUseCase deleteDesignerPreferencesUseCase,
      AppSessionStore appSessionStore, UserAppSetting userAppSetting, TrackerFacade appTracker,
      Brand brand, DebugCategoryCountAppSetting debugCategoryCountAppSetting) {
    return new DesignerFavouritesViewModel(addDesignerPreferencesUseCase, deleteDesignerPreferencesUseCase, appSessionStore, userAppSetting, appTracker, brand, debugCategoryCountAppSetting);
  }
}
