/*
 * This is a Dagger factory for the IBiometricsFlowHandler binding. Each get() takes a
 * BiometricsFlowHandler from its provider and passes it, with the module, to
 * LoginModule.provideBiometricsFlowHandler; a null result is rejected.
 */
package com.garbelio.login.module;

import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.biometrics.IBiometricsFlowHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

// The factory of LoginModule.provideBiometricsFlowHandler, in the form dagger-compiler gives it (the Kotlin module is compiled without it).
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginModule_ProvideBiometricsFlowHandlerFactory implements Factory<IBiometricsFlowHandler> {
  private final LoginModule module;

  /**
   * It holds a Provider rather than an instance, so a handler is requested on every get(). Whether
   * that yields a new object depends on the provider's scope.
   */
  private final Provider<BiometricsFlowHandler> handlerProvider;

  public LoginModule_ProvideBiometricsFlowHandlerFactory(LoginModule module,
      Provider<BiometricsFlowHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public IBiometricsFlowHandler get() {
    // The static helper below does the real work, so get() and direct callers share one path.
    return provideBiometricsFlowHandler(module, handlerProvider.get());
  }

  public static LoginModule_ProvideBiometricsFlowHandlerFactory create(LoginModule module,
      Provider<BiometricsFlowHandler> handlerProvider) {
    return new LoginModule_ProvideBiometricsFlowHandlerFactory(module, handlerProvider);
  }

  public static IBiometricsFlowHandler provideBiometricsFlowHandler(LoginModule instance,
      BiometricsFlowHandler handler) {
    // checkNotNullFromProvides throws if the module method returns null, because a non-nullable
    // provides method must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricsFlowHandler(handler));
  }
}
