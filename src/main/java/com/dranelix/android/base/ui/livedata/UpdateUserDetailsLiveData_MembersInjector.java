/*
 * Fills the two dependency fields of an existing UpdateUserDetailsLiveData, a request factory and
 * the user setting, from providers held since construction. injectMembers fetches each value and
 * writes it through the static inject method for that field, which the target must keep
 * non-private.
 */
package com.dranelix.android.base.ui.livedata;

import com.dranelix.persistence.settings.UserAppSetting;
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequestFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpdateUserDetailsLiveData_MembersInjector implements MembersInjector<UpdateUserDetailsLiveData> {
    private final Provider<UpdateUserDetailsRequestFactory> updateUserDetailsRequestFactoryProvider;

    private final Provider<UserAppSetting> userAppSettingProvider;

    /**
     * Neither provider is checked for null here; a missing one shows up as a NullPointerException
     * inside injectMembers.
     */
    public UpdateUserDetailsLiveData_MembersInjector(Provider<UpdateUserDetailsRequestFactory> updateUserDetailsRequestFactoryProvider, Provider<UserAppSetting> userAppSettingProvider) {
        this.updateUserDetailsRequestFactoryProvider = updateUserDetailsRequestFactoryProvider;
        this.userAppSettingProvider = userAppSettingProvider;
    }

    public static MembersInjector<UpdateUserDetailsLiveData> create(Provider<UpdateUserDetailsRequestFactory> updateUserDetailsRequestFactoryProvider, Provider<UserAppSetting> userAppSettingProvider) {
        return new UpdateUserDetailsLiveData_MembersInjector(updateUserDetailsRequestFactoryProvider, userAppSettingProvider);
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.UpdateUserDetailsLiveData.updateUserDetailsRequestFactory")
    public static void injectUpdateUserDetailsRequestFactory(UpdateUserDetailsLiveData instance, UpdateUserDetailsRequestFactory updateUserDetailsRequestFactory) {
        instance.updateUserDetailsRequestFactory = updateUserDetailsRequestFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.UpdateUserDetailsLiveData.userAppSetting")
    public static void injectUserAppSetting(UpdateUserDetailsLiveData instance, UserAppSetting userAppSetting) {
        // Direct assignment with no copy or check, so the field holds exactly the object passed,
        // null included.
        instance.userAppSetting = userAppSetting;
    }

    @Override
    public void injectMembers(UpdateUserDetailsLiveData instance) {
        // The request factory is assigned before the user setting; if the first get() throws,
        // userAppSetting keeps whatever value it had before.
        injectUpdateUserDetailsRequestFactory(instance, updateUserDetailsRequestFactoryProvider.get());
        injectUserAppSetting(instance, userAppSettingProvider.get());
    }
}
