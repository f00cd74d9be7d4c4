/*
 * Entry point that exposes injectApp. SingletonC implements it, and Hilt_TVGApp casts its
 * component to this type to inject TVGApp's fields.
 */
package com.garbelio.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TVGApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TVGApp_GeneratedInjector {
  void injectApp(TVGApp tvgApp);
}
