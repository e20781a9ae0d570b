/*
 * Fills three fields of an EventsLiveData object that already exists, taking each value from a
 * javax.inject Provider held by this injector. The constructor and create only store the providers
 * and fetch nothing. The fetching happens in injectMembers, which calls get() on each provider
 * once and hands each result to the matching static setter. Those setters write straight into the
 * fields of EventsLiveData, so the fields cannot be private and the two classes must stay in the
 * same package.
 */
package com.dranelix.android.base.ui.livedata.events;

import com.dranelix.persistence.settings.CMFutureDateAppSetting;
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory;
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EventsLiveData_MembersInjector implements MembersInjector<EventsLiveData> {
  private final Provider<GetContentByPageFactory> contentByPageFactoryProvider;

  private final Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider;

  private final Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider;

  public EventsLiveData_MembersInjector(
      Provider<GetContentByPageFactory> contentByPageFactoryProvider,
      Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider,
      Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider) {
    this.contentByPageFactoryProvider = contentByPageFactoryProvider;
    this.getCategoryKeyForTypeFactoryProvider = getCategoryKeyForTypeFactoryProvider;
    this.cmFutureDateAppSettingProvider = cmFutureDateAppSettingProvider;
  }

  public static MembersInjector<EventsLiveData> create(
      Provider<GetContentByPageFactory> contentByPageFactoryProvider,
      Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider,
      Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider) {
    // create is a plain static wrapper around the constructor that gives callers the
    // MembersInjector interface type rather than this concrete class.
    return new EventsLiveData_MembersInjector(contentByPageFactoryProvider, getCategoryKeyForTypeFactoryProvider, cmFutureDateAppSettingProvider);
  }

  /**
   * The annotation string records the fully qualified name of the field this setter assigns,
   * naming the same field as the assignment below.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.events.EventsLiveData.cmFutureDateAppSetting")
  public static void injectCmFutureDateAppSetting(EventsLiveData instance,
      CMFutureDateAppSetting cmFutureDateAppSetting) {
    instance.cmFutureDateAppSetting = cmFutureDateAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.events.EventsLiveData.contentByPageFactory")
  public static void injectContentByPageFactory(EventsLiveData instance,
      GetContentByPageFactory contentByPageFactory) {
    instance.contentByPageFactory = contentByPageFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.events.EventsLiveData.getCategoryKeyForTypeFactory")
  public static void injectGetCategoryKeyForTypeFactory(EventsLiveData instance,
      GetCategoryKeyForTypeFactory getCategoryKeyForTypeFactory) {
    instance.getCategoryKeyForTypeFactory = getCategoryKeyForTypeFactory;
  }

  @Override
  public void injectMembers(EventsLiveData instance) {
    // Fields are set in the order content-by-page, category key, then future-date setting. If a
    // provider's get() throws, the fields set before it keep their new values and the later ones
    // are left as they were.
    injectContentByPageFactory(instance, contentByPageFactoryProvider.get());
    injectGetCategoryKeyForTypeFactory(instance, getCategoryKeyForTypeFactoryProvider.get());
    injectCmFutureDateAppSetting(instance, cmFutureDateAppSettingProvider.get());
  }
}
