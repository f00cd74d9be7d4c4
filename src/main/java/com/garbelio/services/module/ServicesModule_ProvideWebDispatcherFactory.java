/*
 * Supplies the OkHttp Dispatcher binding with no dependencies, from a single shared factory
 * instance held in InstanceHolder. get() calls ServicesModule.INSTANCE.provideWebDispatcher
 * through the null-checking static helper, so each get() makes a new call to the module.
 */
package com.garbelio.services.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Dispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServicesModule_ProvideWebDispatcherFactory implements Factory<Dispatcher> {
  @Override
  public Dispatcher get() {
    return provideWebDispatcher();
  }

  public static ServicesModule_ProvideWebDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Dispatcher provideWebDispatcher() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideWebDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which the JVM guarantees happens once and
     * thread-safely.
     */
    private static final ServicesModule_ProvideWebDispatcherFactory INSTANCE = new ServicesModule_ProvideWebDispatcherFactory();
  }
}
