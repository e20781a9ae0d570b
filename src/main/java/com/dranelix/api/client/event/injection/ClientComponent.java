/*
 * Dagger component built from ClientModule that exposes one member-injection method for
 * ApiClientProvider.
 */
package com.dranelix.api.client.event.injection;

import com.dranelix.api.client.event.ApiClientProvider;

import dagger.Component;

@Component(modules = {ClientModule.class})
public interface ClientComponent {

    void inject(ApiClientProvider apiClientProvider);

}
