/*
 * Implements ClientComponent and holds no fields. builder() followed by build() and the shortcut
 * create() both end in a new DaggerClientComponent. The builder's clientModule method checks its
 * argument before returning the builder.
 */
package com.dranelix.api.client.event.injection;

import com.dranelix.api.client.event.ApiClientProvider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerClientComponent implements ClientComponent {
  private DaggerClientComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ClientComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(ApiClientProvider apiClientProvider) {
  }

  public static final class Builder {
    private Builder() {
    }

    public ClientComponent build() {
      return new DaggerClientComponent();
    }

    @Deprecated
    public Builder clientModule(ClientModule clientModule) {
      // A null module throws NullPointerException here. Otherwise the same builder is returned so
      // calls can be chained.
      Preconditions.checkNotNull(clientModule);
      return this;
    }
  }
}
