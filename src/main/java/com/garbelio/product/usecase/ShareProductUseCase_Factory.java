/*
 * Builds ShareProductUseCase objects from a Context and an AnalyticsService that two providers
 * supply. A factory comes only from create, which forwards to the private constructor. Each get
 * call reads both providers once, casts the results and hands them to newInstance, so no use case
 * is reused between calls.
 */
package com.garbelio.product.usecase;

import android.content.Context;

import com.garbelio.analytics.service.AnalyticsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareProductUseCase_Factory implements Factory<ShareProductUseCase> {
  private Provider contextProvider;

  private Provider analyticsServiceProvider;

  public static ShareProductUseCase newInstance(Context context, AnalyticsService analyticsService) {
    return new ShareProductUseCase(context, analyticsService);
  }

  @Override
  public ShareProductUseCase get() {
    // The providers are raw types, so a provider that returns the wrong object is caught only
    // here, as a ClassCastException at run time. The context provider is read before the analytics
    // one.
    return newInstance((Context) contextProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
  }

  private ShareProductUseCase_Factory(Provider contextProvider, Provider analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static ShareProductUseCase_Factory create(Provider contextProvider, Provider analyticsServiceProvider) {
    return new ShareProductUseCase_Factory(contextProvider, analyticsServiceProvider);
  }
}
