/*
 * Dagger factory for IUserLocalDataSource. get fetches a Context from contextProvider and passes
 * it to provideUserLocalDataSource, which delegates to PlatformModule.INSTANCE and checks the
 * result for null. Each get makes a fresh module call; Singleton scoping is only declared in the
 * metadata, not applied by this class.
 */
package com.garbelio.platform.injection;

import android.content.Context;

import com.garbelio.platform.model.IUserLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlatformModule_ProvideUserLocalDataSourceFactory implements Factory<IUserLocalDataSource> {
  /**
   * Typed as Provider<Context>, so get needs no cast.
   */
  private final Provider<Context> contextProvider;

  public PlatformModule_ProvideUserLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IUserLocalDataSource get() {
    return provideUserLocalDataSource(contextProvider.get());
  }

  public static PlatformModule_ProvideUserLocalDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new PlatformModule_ProvideUserLocalDataSourceFactory(contextProvider);
  }

  public static IUserLocalDataSource provideUserLocalDataSource(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(PlatformModule.INSTANCE.provideUserLocalDataSource(context));
  }
}
