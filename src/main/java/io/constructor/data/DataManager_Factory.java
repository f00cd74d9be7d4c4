/*
 * Builds DataManager objects for Dagger. Each get() takes one ConstructorApi and one Moshi from
 * the injected providers and passes them to the DataManager constructor. The factory keeps no
 * instance of its own between calls.
 */
package io.constructor.data;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.constructor.data.remote.ConstructorApi;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<ConstructorApi> apiProvider;

  private final Provider<Moshi> moshiProvider;

  public DataManager_Factory(Provider<ConstructorApi> apiProvider,
      Provider<Moshi> moshiProvider) {
    this.apiProvider = apiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DataManager get() {
    // Both providers are queried on every call. Whether the same API and Moshi objects come back
    // depends on how the caller wrapped those providers.
    return newInstance(apiProvider.get(), moshiProvider.get());
  }

  public static DataManager_Factory newFactory(Provider<ConstructorApi> apiProvider,
      Provider<Moshi> moshiProvider) {
    return new DataManager_Factory(apiProvider, moshiProvider);
  }

  public static DataManager newInstance(ConstructorApi api, Moshi moshi) {
    return new DataManager(api, moshi);
  }
}
