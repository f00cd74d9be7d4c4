/*
 * Dagger factory for BaseAnalyticsService, which needs no dependencies. Because of that, one
 * stateless factory is shared: create() returns the holder's instance, while get() still builds a
 * new object on every call.
 */
package com.garbelio.analytics.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BaseAnalyticsService_Factory implements Factory<BaseAnalyticsService> {
  @Override
  public BaseAnalyticsService get() {
    return newInstance();
  }

  public static BaseAnalyticsService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseAnalyticsService newInstance() {
    return new BaseAnalyticsService();
  }

  /**
   * The holder class is initialised on first access, so the shared factory is only built when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final BaseAnalyticsService_Factory INSTANCE = new BaseAnalyticsService_Factory();
  }
}
