/*
 * Dagger Factory for TagsFactory: it stores a Provider of TagsModelMapper, and get resolves that
 * mapper and passes it to newInstance, which invokes the TagsFactory constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.TagsModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class TagsFactory_Factory implements Factory<TagsFactory> {
  private final Provider<TagsModelMapper> mapperProvider;

  public TagsFactory_Factory(Provider<TagsModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TagsFactory get() {
    return newInstance(mapperProvider.get());
  }

  // create only wraps the given Provider and resolves nothing, so a TagsModelMapper is first
  // requested when get is called.
  public static TagsFactory_Factory create(Provider<TagsModelMapper> mapperProvider) {
    return new TagsFactory_Factory(mapperProvider);
  }

  public static TagsFactory newInstance(TagsModelMapper mapper) {
    return new TagsFactory(mapper);
  }
}
