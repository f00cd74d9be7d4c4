/*
 * Provides Moshi from the NetworkModule singleton through a stateless factory shared via the
 * lazily loaded InstanceHolder; provideMoshi throws NullPointerException if the module returns
 * null.
 */
package io.constructor.injection.module;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NetworkModule_ProvideMoshi$library_releaseFactory implements Factory<Moshi> {
  public static NetworkModule_ProvideMoshi$library_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
  }

  @Override
  public Moshi get() {
    // Nothing is cached here, so each call yields whatever NetworkModule.provideMoshi returns at
    // that moment.
    return provideMoshi();
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideMoshi$library_releaseFactory INSTANCE = new NetworkModule_ProvideMoshi$library_releaseFactory();
  }
}
