package com.garbelio.services.module;

import com.squareup.moshi.Moshi;
import com.garbelio.services.search.tagstar.ITaggstarRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.DebugMode")
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServicesModule_ProvideTaggstarServiceFactory implements Factory<ITaggstarRemoteDataSource> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Boolean> debugModeProvider;

  public ServicesModule_ProvideTaggstarServiceFactory(Provider<Moshi> moshiProvider,
      Provider<Boolean> debugModeProvider) {
    this.moshiProvider = moshiProvider;
    this.debugModeProvider = debugModeProvider;
  }

  @Override
  public ITaggstarRemoteDataSource get() {
    return provideTaggstarService(moshiProvider.get(), debugModeProvider.get());
  }

  public static ServicesModule_ProvideTaggstarServiceFactory create(Provider<Moshi> moshiProvider,
      Provider<Boolean> debugModeProvider) {
    return new ServicesModule_ProvideTaggstarServiceFactory(moshiProvider, debugModeProvider);
  }

  public static ITaggstarRemoteDataSource provideTaggstarService(Moshi moshi, boolean debugMode) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideTaggstarService(moshi, debugMode));
  }
}
