/*
 * Sets the network and localConfig fields of an ErrorFragment that already exists, using two
 * providers. injectMembers fetches each dependency and writes it through the static per-field
 * helpers, network first and then localConfig. The helpers assign the fields directly, so those
 * fields must be reachable from this package.
 */
package com.garbelio.cui.navigation;

import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  private final Provider<INetworkUtils> networkProvider;

  private final Provider<ILocalConfiguration> localConfigProvider;

  public ErrorFragment_MembersInjector(Provider<INetworkUtils> networkProvider,
      Provider<ILocalConfiguration> localConfigProvider) {
    this.networkProvider = networkProvider;
    this.localConfigProvider = localConfigProvider;
  }

  public static MembersInjector<ErrorFragment> create(Provider<INetworkUtils> networkProvider,
      Provider<ILocalConfiguration> localConfigProvider) {
    return new ErrorFragment_MembersInjector(networkProvider, localConfigProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    // Both providers are asked again on every call, so injecting the same fragment twice
    // overwrites the fields with whatever the providers return at that time.
    injectNetwork(instance, networkProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
  }

  @InjectedFieldSignature("com.garbelio.cui.navigation.ErrorFragment.network")
  public static void injectNetwork(ErrorFragment instance, INetworkUtils network) {
    instance.network = network;
  }

  @InjectedFieldSignature("com.garbelio.cui.navigation.ErrorFragment.localConfig")
  public static void injectLocalConfig(ErrorFragment instance, ILocalConfiguration localConfig) {
    instance.localConfig = localConfig;
  }
}
