/*
 * Supplies the Picasso binding by calling CUIModule.CUIProvides.providePicassoClient with a debug
 * flag, a Context and the local configuration, each resolved from its own provider on every get().
 * The scope metadata names Singleton, and the qualifier metadata lists DebugMode and AppContext,
 * which mark the Boolean and Context dependencies. get() itself caches nothing and calls the
 * module method each time.
 */
package com.garbelio.cui.di;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.garbelio.data.qualifier.DebugMode", "com.garbelio.data.qualifier.AppContext"})
@DaggerGenerated
public final class CUIModule_CUIProvides_ProvidePicassoClientFactory implements Factory<Picasso> {
  private final CUIModule.CUIProvides module;

  // The provider must not yield null, because get() unboxes this Boolean into the primitive
  // boolean parameter of providePicassoClient.
  private final Provider<Boolean> debugModeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalConfiguration> localConfigProvider;

  public CUIModule_CUIProvides_ProvidePicassoClientFactory(CUIModule.CUIProvides module,
      Provider<Boolean> debugModeProvider, Provider<Context> contextProvider,
      Provider<ILocalConfiguration> localConfigProvider) {
    this.module = module;
    this.debugModeProvider = debugModeProvider;
    this.contextProvider = contextProvider;
    this.localConfigProvider = localConfigProvider;
  }

  @Override
  public Picasso get() {
    return providePicassoClient(module, debugModeProvider.get(), contextProvider.get(), localConfigProvider.get());
  }

  public static CUIModule_CUIProvides_ProvidePicassoClientFactory create(
      CUIModule.CUIProvides module, Provider<Boolean> debugModeProvider,
      Provider<Context> contextProvider, Provider<ILocalConfiguration> localConfigProvider) {
    return new CUIModule_CUIProvides_ProvidePicassoClientFactory(module, debugModeProvider, contextProvider, localConfigProvider);
  }

  public static Picasso providePicassoClient(CUIModule.CUIProvides instance, boolean debugMode,
      Context context, ILocalConfiguration localConfig) {
    // A null client from the module method is rejected with an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providePicassoClient(debugMode, context, localConfig));
  }
}
