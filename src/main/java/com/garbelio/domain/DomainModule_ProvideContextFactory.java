/*
 * Turns the Application into the Context binding qualified as AppContext, which the other
 * factories here take as input. Singleton scope metadata marks it for one cached instance per
 * component. get() itself just forwards the current Application to DomainModule on every call.
 */
package com.garbelio.domain;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
    "KotlinInternalInJava"
})
public final class DomainModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> appProvider;

  public DomainModule_ProvideContextFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(appProvider.get());
  }

  public static DomainModule_ProvideContextFactory create(Provider<Application> appProvider) {
    return new DomainModule_ProvideContextFactory(appProvider);
  }

  // A null result from the module method fails here with a NullPointerException rather than being
  // passed on to injection sites.
  public static Context provideContext(Application app) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideContext(app));
  }
}
