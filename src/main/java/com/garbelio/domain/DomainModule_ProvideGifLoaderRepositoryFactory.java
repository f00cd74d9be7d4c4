/*
 * Supplies the GIF loading repository, built from the AppContext Context by DomainModule. Its
 * Singleton scope metadata means the component holds one repository. The factory does not, so
 * calling get() directly builds another one through the module method each time.
 */
package com.garbelio.domain;

import android.content.Context;

import com.garbelio.domain.repository.imageLoader.repository.GifLoaderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomainModule_ProvideGifLoaderRepositoryFactory implements Factory<GifLoaderRepository> {
  // The Context is fetched from this provider inside get(), so the lookup follows the Context
  // binding's own scope.
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideGifLoaderRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GifLoaderRepository get() {
    return provideGifLoaderRepository(contextProvider.get());
  }

  public static DomainModule_ProvideGifLoaderRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideGifLoaderRepositoryFactory(contextProvider);
  }

  // A null from the module stops here with a NullPointerException.
  public static GifLoaderRepository provideGifLoaderRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGifLoaderRepository(context));
  }
}
