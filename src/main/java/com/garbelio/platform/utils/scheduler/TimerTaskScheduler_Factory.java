/*
 * Produces TimerTaskScheduler objects, which need no dependencies. Both get and newInstance call
 * the no-argument constructor, so each call returns a new scheduler.
 */
package com.garbelio.platform.utils.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimerTaskScheduler_Factory implements Factory<TimerTaskScheduler> {
  @Override
  public TimerTaskScheduler get() {
    return newInstance();
  }

  /**
   * Always hands back the same factory, which InstanceHolder creates on first use.
   */
  public static TimerTaskScheduler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimerTaskScheduler newInstance() {
    return new TimerTaskScheduler();
  }

  private static final class InstanceHolder {
    private static final TimerTaskScheduler_Factory INSTANCE = new TimerTaskScheduler_Factory();
  }
}
