/*
 * Supplies IOnBoardingRepository by calling provideOnBoardingRepository on a held OnBoardingModule
 * instance. It passes a Context and a Moshi taken from their providers. get() reads both providers
 * on every call and does no caching, so each call asks the module for a repository again.
 */
package com.garbelio.onboarding.module;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.garbelio.onboarding.repository.IOnBoardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier entry records that the injected Context is the one qualified as the application
 * context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OnBoardingModule_ProvideOnBoardingRepositoryFactory implements Factory<IOnBoardingRepository> {
  private OnBoardingModule module;

  private Provider<Context> contextProvider;

  private Provider<Moshi> moshiProvider;

  @Override
  public IOnBoardingRepository get() {
    return provideOnBoardingRepository(module, contextProvider.get(), moshiProvider.get());
  }

  public static IOnBoardingRepository provideOnBoardingRepository(OnBoardingModule instance,
      Context context, Moshi moshi) {
    // A null return from the module method is rejected here with a NullPointerException. The
    // result is exposed only through the IOnBoardingRepository interface.
    return (IOnBoardingRepository) Preconditions.checkNotNullFromProvides(instance.provideOnBoardingRepository(context, moshi));
  }

  public OnBoardingModule_ProvideOnBoardingRepositoryFactory(OnBoardingModule module, Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  public static OnBoardingModule_ProvideOnBoardingRepositoryFactory create(OnBoardingModule module, Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new OnBoardingModule_ProvideOnBoardingRepositoryFactory(module, contextProvider, moshiProvider);
  }
}
