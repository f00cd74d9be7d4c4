/*
 * Supplies GifLoaderRepository objects by reading a Context from its provider and passing it to
 * the constructor; get builds a fresh repository on each call, and the empty scope annotation
 * records that the binding has no scope.
 */
package com.garbelio.domain.repository.imageLoader.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
public final class GifLoaderRepository_Factory implements Factory<GifLoaderRepository> {
  private final Provider<Context> contextProvider;

  public GifLoaderRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GifLoaderRepository get() {
    // The Context is fetched again on each call, so each repository receives whatever the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static GifLoaderRepository_Factory create(Provider<Context> contextProvider) {
    return new GifLoaderRepository_Factory(contextProvider);
  }

  public static GifLoaderRepository newInstance(Context context) {
    return new GifLoaderRepository(context);
  }
}
