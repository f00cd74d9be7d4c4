/*
 * Sets the assetLoader field of an existing CUIFragment from a provider of INetworkAssetLoader.
 * injectMembers takes one value from the provider per call and writes it through
 * injectAssetLoader. That helper assigns the field directly, so the field must be reachable from
 * this package.
 */
package com.garbelio.cui.view;

import com.garbelio.cui.assets.INetworkAssetLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CUIFragment_MembersInjector implements MembersInjector<CUIFragment> {
  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  public CUIFragment_MembersInjector(Provider<INetworkAssetLoader> assetLoaderProvider) {
    this.assetLoaderProvider = assetLoaderProvider;
  }

  public static MembersInjector<CUIFragment> create(
      Provider<INetworkAssetLoader> assetLoaderProvider) {
    return new CUIFragment_MembersInjector(assetLoaderProvider);
  }

  @Override
  public void injectMembers(CUIFragment instance) {
    // The provider is consulted again on each call, so injecting the same fragment again replaces
    // its loader.
    injectAssetLoader(instance, assetLoaderProvider.get());
  }

  @InjectedFieldSignature("com.garbelio.cui.view.CUIFragment.assetLoader")
  public static void injectAssetLoader(CUIFragment instance, INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }
}
