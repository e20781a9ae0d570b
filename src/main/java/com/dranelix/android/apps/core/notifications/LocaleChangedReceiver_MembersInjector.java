/*
 * Dagger members injector that fills LocaleChangedReceiver's notificationUtils field. create wraps
 * a provider, and injectMembers asks that provider for an instance on every call and passes it to
 * the static setter. Other generated code can call the setter directly when it already holds an
 * instance.
 */
package com.dranelix.android.apps.core.notifications;

import com.dranelix.android.base.utils.NotificationUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LocaleChangedReceiver_MembersInjector implements
        MembersInjector<LocaleChangedReceiver> {
    private final Provider<NotificationUtils> notificationUtilsProvider;

    private LocaleChangedReceiver_MembersInjector(
            Provider<NotificationUtils> notificationUtilsProvider) {
        this.notificationUtilsProvider = notificationUtilsProvider;
    }

    public static MembersInjector<LocaleChangedReceiver> create(
            Provider<NotificationUtils> notificationUtilsProvider) {
        return new LocaleChangedReceiver_MembersInjector(notificationUtilsProvider);
    }

    @Override
    public void injectMembers(LocaleChangedReceiver instance) {
        // get is called for each injection, so whether receivers share one NotificationUtils
        // depends on how the provider's binding is scoped.
        injectNotificationUtils(instance, notificationUtilsProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.apps.core.notifications.LocaleChangedReceiver.notificationUtils")
    public static void injectNotificationUtils(LocaleChangedReceiver instance,
                                               NotificationUtils notificationUtils) {
        // Assigns the field directly, so the field cannot be private and must be reachable from
        // this package.
        instance.notificationUtils = notificationUtils;
    }
}
