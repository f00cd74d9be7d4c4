/*
 * Builds OnBoardingRepository directly through its constructor from a Context and a Moshi instance
 * supplied by providers. The ScopeMetadata value marks the repository as Singleton-scoped. Even
 * so, get() itself keeps no instance and constructs a new repository on each call, so any sharing
 * has to come from whatever holds this factory.
 */
package com.garbelio.onboarding.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingRepository_Factory implements Factory<OnBoardingRepository> {
  private Provider<Context> contextProvider;

  private Provider<Moshi> moshiProvider;

  public OnBoardingRepository_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public OnBoardingRepository get() {
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static OnBoardingRepository newInstance(Context context, Moshi moshi) {
    return new OnBoardingRepository(context, moshi);
  }
}
