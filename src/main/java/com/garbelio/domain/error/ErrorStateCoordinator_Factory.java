/*
 * Builds ErrorStateCoordinator instances from a provider of INetworkUtils. get() resolves the
 * network utility and hands it to newInstance, which calls the constructor.
 */
package com.garbelio.domain.error;

import com.garbelio.platform.utils.network.INetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded as metadata only; this factory makes a new coordinator on every get() and
 * keeps no reference to it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ErrorStateCoordinator_Factory implements Factory<ErrorStateCoordinator> {
  private final Provider<INetworkUtils> networkUtilsProvider;

  public ErrorStateCoordinator_Factory(Provider<INetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ErrorStateCoordinator get() {
    // The provider is consulted afresh on each call.
    return newInstance(networkUtilsProvider.get());
  }

  public static ErrorStateCoordinator_Factory create(
      Provider<INetworkUtils> networkUtilsProvider) {
    return new ErrorStateCoordinator_Factory(networkUtilsProvider);
  }

  public static ErrorStateCoordinator newInstance(INetworkUtils networkUtils) {
    return new ErrorStateCoordinator(networkUtils);
  }
}
