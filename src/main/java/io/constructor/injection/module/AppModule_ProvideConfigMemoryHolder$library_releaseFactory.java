/*
 * Exposes the ConfigMemoryHolder from an AppModule: create() or the constructor binds the module,
 * and get() asks it through provideConfigMemoryHolder, which turns a null return into a
 * NullPointerException.
 */
package io.constructor.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.constructor.data.memory.ConfigMemoryHolder;

@DaggerGenerated
public final class AppModule_ProvideConfigMemoryHolder$library_releaseFactory implements Factory<ConfigMemoryHolder> {
  private final AppModule module;

  public AppModule_ProvideConfigMemoryHolder$library_releaseFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideConfigMemoryHolder$library_releaseFactory create(AppModule module) {
    return new AppModule_ProvideConfigMemoryHolder$library_releaseFactory(module);
  }

  public static ConfigMemoryHolder provideConfigMemoryHolder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigMemoryHolder());
  }

  @Override
  public ConfigMemoryHolder get() {
    // This factory caches nothing, so whether repeated calls share one holder depends entirely on
    // AppModule.
    return provideConfigMemoryHolder(module);
  }
}
