/*
 * Builds PicassoNetworkAssetLoader instances for injection: get() takes a Picasso from the stored
 * provider on every call and passes it to newInstance, so each call yields a new loader.
 */
package com.garbelio.cui.assets;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PicassoNetworkAssetLoader_Factory implements Factory<PicassoNetworkAssetLoader> {
  private final Provider<Picasso> picassoProvider;

  public PicassoNetworkAssetLoader_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PicassoNetworkAssetLoader get() {
    return newInstance(picassoProvider.get());
  }

  public static PicassoNetworkAssetLoader_Factory create(Provider<Picasso> picassoProvider) {
    return new PicassoNetworkAssetLoader_Factory(picassoProvider);
  }

  /**
   * Static path that skips the provider, so a caller already holding a Picasso can construct the
   * loader directly.
   */
  public static PicassoNetworkAssetLoader newInstance(Picasso picasso) {
    return new PicassoNetworkAssetLoader(picasso);
  }
}
