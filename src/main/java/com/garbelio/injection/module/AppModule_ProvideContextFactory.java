/*
 * Re-exposes a Context through AppModule.INSTANCE.provideContext. It takes the qualified
 * application Context from its provider and returns whatever the module method returns, after a
 * null check.
 */
package com.garbelio.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private Provider<Context> contextProvider;

  @Override
  public Context get() {
    // get and newInstance share one path: get resolves the provider, then newInstance calls the
    // module and checks the result for null.
    return newInstance(contextProvider.get());
  }

  public static Context newInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(context));
  }

  public AppModule_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point matching the constructor; it wraps the given provider without resolving it.
   */
  public static AppModule_ProvideContextFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideContextFactory(contextProvider);
  }
}
