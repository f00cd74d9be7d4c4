/*
 * Produces SystemDateTime objects, which need no dependencies. Both get and the static newInstance
 * call the no-argument constructor, so each call yields a new object.
 */
package com.garbelio.platform.utils.datetime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemDateTime_Factory implements Factory<SystemDateTime> {
  @Override
  public SystemDateTime get() {
    return newInstance();
  }

  /**
   * Always returns the one shared factory; InstanceHolder builds it the first time create touches
   * that nested class.
   */
  public static SystemDateTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemDateTime newInstance() {
    return new SystemDateTime();
  }

  private static final class InstanceHolder {
    private static final SystemDateTime_Factory INSTANCE = new SystemDateTime_Factory();
  }
}
