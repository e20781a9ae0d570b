package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.MessageModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageFactory_Factory implements Factory<MessageFactory> {
  private final Provider<MessageModelMapper> mapperProvider;

  public MessageFactory_Factory(Provider<MessageModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call resolves the mapper and returns a new MessageFactory. Scoping of the mapper is left
   * to the provider passed to create.
   */
  @Override
  public MessageFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static MessageFactory_Factory create(Provider<MessageModelMapper> mapperProvider) {
    return new MessageFactory_Factory(mapperProvider);
  }

  public static MessageFactory newInstance(MessageModelMapper mapper) {
    return new MessageFactory(mapper);
  }
}
