/*
 * Fills the dependency fields of an already-built PaymentInstructionLiveData through Dagger's
 * MembersInjector contract. The constructor or create stores eight javax.inject Providers. Each
 * injectMembers call asks every provider once, in a fixed order, and hands each result to a static
 * setter that writes straight into the matching field of the target. The static setters also work
 * on their own, setting a single field without touching the others.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import android.content.Context;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.core.qualifiers.ForApplication;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory;
import com.obrario.wcs.paymentmethods.updatepaymentmethod.UpdatePaymentMethodFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaymentInstructionLiveData_MembersInjector implements MembersInjector<PaymentInstructionLiveData> {
  /**
   * Providers are held instead of values, so get() runs again on every injectMembers call; whether
   * that yields a new or a shared object depends on how each provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AddPaymentMethodFactory> addPaymentInstructionFactoryProvider;

  private final Provider<UpdatePaymentMethodFactory> updatePaymentInstructionFactoryProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * The providers are stored as given, with no null check; a null provider fails with
   * NullPointerException only later, when injectMembers calls get() on it.
   */
  public PaymentInstructionLiveData_MembersInjector(Provider<Context> contextProvider,
      Provider<AddPaymentMethodFactory> addPaymentInstructionFactoryProvider,
      Provider<UpdatePaymentMethodFactory> updatePaymentInstructionFactoryProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.contextProvider = contextProvider;
    this.addPaymentInstructionFactoryProvider = addPaymentInstructionFactoryProvider;
    this.updatePaymentInstructionFactoryProvider = updatePaymentInstructionFactoryProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.bagUtilsProvider = bagUtilsProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Returns a new injector on every call and caches nothing, so two calls give two independent
   * injectors over the same providers.
   */
  public static MembersInjector<PaymentInstructionLiveData> create(
      Provider<Context> contextProvider,
      Provider<AddPaymentMethodFactory> addPaymentInstructionFactoryProvider,
      Provider<UpdatePaymentMethodFactory> updatePaymentInstructionFactoryProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new PaymentInstructionLiveData_MembersInjector(contextProvider, addPaymentInstructionFactoryProvider, updatePaymentInstructionFactoryProvider, languageNewAppSettingProvider, environmentAppSettingProvider, bagUtilsProvider, appSessionStoreProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(PaymentInstructionLiveData instance) {
    // Each get() runs before its setter, and the setters run in this order, so a provider that
    // throws leaves the earlier fields set and the later ones untouched. A null instance throws
    // NullPointerException at this first assignment, after contextProvider has already been asked.
    injectContext(instance, contextProvider.get());
    injectAddPaymentInstructionFactory(instance, addPaymentInstructionFactoryProvider.get());
    injectUpdatePaymentInstructionFactory(instance, updatePaymentInstructionFactoryProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
    injectBagUtils(instance, bagUtilsProvider.get());
    injectAppSessionStore(instance, appSessionStoreProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  @ForApplication
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData.context")
  public static void injectContext(PaymentInstructionLiveData instance, Context context) {
    // A direct write like this compiles only while the field is not private; if it is
    // package-private, PaymentInstructionLiveData must also stay in this package. The
    // @InjectedFieldSignature string has to name the same field, so it must change with any
    // rename.
    instance.context = context;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData.addPaymentInstructionFactory")
  public static void injectAddPaymentInstructionFactory(PaymentInstructionLiveData instance,
      AddPaymentMethodFactory addPaymentInstructionFactory) {
    // Whatever the provider returned, null included, is stored as is.
    instance.addPaymentInstructionFactory = addPaymentInstructionFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData.updatePaymentInstructionFactory")
  public static void injectUpdatePaymentInstructionFactory(PaymentInstructionLiveData instance,
      UpdatePaymentMethodFactory updatePaymentInstructionFactory) {
    // Sets only this one field; calling it alone leaves the other seven fields as they were.
    instance.updatePaymentInstructionFactory = updatePaymentInstructionFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(PaymentInstructionLiveData instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData.environmentAppSetting")
  public static void injectEnvironmentAppSetting(PaymentInstructionLiveData instance,
      EnvironmentAppSetting environmentAppSetting) {
    // Like the other setters, this overwrites any value already in the field, so a second
    // injectMembers call replaces all eight references.
    instance.environmentAppSetting = environmentAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData.bagUtils")
  public static void injectBagUtils(PaymentInstructionLiveData instance, BagUtils bagUtils) {
    instance.bagUtils = bagUtils;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData.appSessionStore")
  public static void injectAppSessionStore(PaymentInstructionLiveData instance,
      AppSessionStore appSessionStore) {
    // The session store reference is shared with whatever else the provider hands it to; nothing
    // here copies it.
    instance.appSessionStore = appSessionStore;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData.appTracker")
  public static void injectAppTracker(PaymentInstructionLiveData instance,
      TrackerFacade appTracker) {
    // Last in the injectMembers order, so it is set only if every earlier provider returned
    // without throwing.
    instance.appTracker = appTracker;
  }
}
