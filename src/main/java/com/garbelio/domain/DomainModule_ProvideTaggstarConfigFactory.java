/*
 * Builds the search-package configuration object from the AppContext Context via DomainModule. No
 * scope is recorded, so each get() resolves the Context again and reruns the module method.
 */
package com.garbelio.domain;

import android.content.Context;

import com.garbelio.domain.repository.search.taggstar.TaggstarConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomainModule_ProvideTaggstarConfigFactory implements Factory<TaggstarConfig> {
  // Looked up lazily when get() runs.
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideTaggstarConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaggstarConfig get() {
    return provideTaggstarConfig(contextProvider.get());
  }

  public static DomainModule_ProvideTaggstarConfigFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideTaggstarConfigFactory(contextProvider);
  }

  // Static form for callers that already have a Context. A null config from the module raises a
  // NullPointerException.
  public static TaggstarConfig provideTaggstarConfig(Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideTaggstarConfig(context));
  }
}
