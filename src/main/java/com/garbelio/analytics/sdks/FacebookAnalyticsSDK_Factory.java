/*
 * Produces FacebookAnalyticsSDK instances from a single dependency, an AppContext-qualified
 * Context. The Context is resolved from its provider on each get call and passed to the SDK
 * constructor.
 */
package com.garbelio.analytics.sdks;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FacebookAnalyticsSDK_Factory implements Factory<FacebookAnalyticsSDK> {
  private final Provider<Context> contextProvider;

  public FacebookAnalyticsSDK_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookAnalyticsSDK get() {
    // Nothing is cached here: every call builds a new SDK, even though the class records Singleton
    // scope.
    return newInstance(contextProvider.get());
  }

  public static FacebookAnalyticsSDK_Factory create(Provider<Context> contextProvider) {
    return new FacebookAnalyticsSDK_Factory(contextProvider);
  }

  public static FacebookAnalyticsSDK newInstance(Context context) {
    return new FacebookAnalyticsSDK(context);
  }
}
