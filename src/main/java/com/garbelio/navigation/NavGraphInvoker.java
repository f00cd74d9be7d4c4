/*
 * Adapts navigationGraph into a one-argument function. The constructor captures the navigation
 * controller and the use cases the graph needs. invoke later receives the graph builder and
 * forwards it, together with every captured value, to TVGNavHostKt.navigationGraph. Because the
 * class is a Function1, an instance can be passed wherever a single-argument builder callback is
 * expected, so the captured collaborators must already exist when it is constructed.
 */
package com.garbelio.navigation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.garbelio.biometrics.IBiometricsAuthenticator;
import com.garbelio.consent.usecase.IRequestUserConsentUseCase;
import com.garbelio.domain.chooser.IFileChooserResultLauncher;
import com.garbelio.domain.error.IConnectionSettingsUseCase;
import com.garbelio.domain.permissions.IPermissionRequestUseCase;

import kotlin.jvm.functions.Function1;

/**
 * helper class for [navigationGraph]
 */
public final class NavGraphInvoker implements Function1 {
  public final IConnectionSettingsUseCase connectionSettingsUseCase;

  public final NavHostController navHostController;

  public final IBiometricsAuthenticator biometricsAuthenticator;

  public final IFileChooserResultLauncher fileChooserResultLauncher;

  public final IPermissionRequestUseCase permissionRequestUseCase;

  public final IRequestUserConsentUseCase requestUserConsentUseCase;

  public NavGraphInvoker(IConnectionSettingsUseCase connectionSettingsUseCase,
      NavHostController navHostController, IBiometricsAuthenticator biometricsAuthenticator,
      IFileChooserResultLauncher fileChooserResultLauncher,
      IPermissionRequestUseCase permissionRequestUseCase,
      IRequestUserConsentUseCase requestUserConsentUseCase) {
    super();
    this.connectionSettingsUseCase = connectionSettingsUseCase;
    this.navHostController = navHostController;
    this.biometricsAuthenticator = biometricsAuthenticator;
    this.fileChooserResultLauncher = fileChooserResultLauncher;
    this.permissionRequestUseCase = permissionRequestUseCase;
    this.requestUserConsentUseCase = requestUserConsentUseCase;
  }

  @Override
  public final Object invoke(Object graphBuilder) {
    return TVGNavHostKt.navigationGraph(
        this.connectionSettingsUseCase,
        this.navHostController,
        this.biometricsAuthenticator,
        this.fileChooserResultLauncher,
        this.permissionRequestUseCase,
        this.requestUserConsentUseCase,
        (NavGraphBuilder) graphBuilder
    );
  }
}
