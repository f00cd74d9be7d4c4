/*
 * Creates ConfigMemoryHolder objects, which take no dependencies. Both get() and newInstance()
 * return a newly constructed holder each time.
 */
package io.constructor.data.memory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigMemoryHolder_Factory implements Factory<ConfigMemoryHolder> {
  @Override
  public ConfigMemoryHolder get() {
    return newInstance();
  }

  public static ConfigMemoryHolder newInstance() {
    return new ConfigMemoryHolder();
  }

  // Holds a single factory instance, created when this nested class is first loaded.
  private static final class InstanceHolder {
    private static final ConfigMemoryHolder_Factory INSTANCE = new ConfigMemoryHolder_Factory();
  }
}
