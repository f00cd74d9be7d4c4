/*
 * Supplies SolraRenAnalyticsSDK instances built from one AppContext-qualified Context, obtained
 * from its provider whenever get is called and handed straight to the SDK constructor.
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
public final class SolraRenAnalyticsSDK_Factory implements Factory<SolraRenAnalyticsSDK> {
  private final Provider<Context> contextProvider;

  public SolraRenAnalyticsSDK_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SolraRenAnalyticsSDK get() {
    // Each call resolves the Context again and returns a distinct SDK object; the recorded
    // Singleton scope is not applied in this class.
    return newInstance(contextProvider.get());
  }

  public static SolraRenAnalyticsSDK_Factory create(Provider<Context> contextProvider) {
    return new SolraRenAnalyticsSDK_Factory(contextProvider);
  }

  public static SolraRenAnalyticsSDK newInstance(Context context) {
    return new SolraRenAnalyticsSDK(context);
  }
}
