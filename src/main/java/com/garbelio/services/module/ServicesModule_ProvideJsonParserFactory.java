/*
 * Provides the Moshi JSON parser to Dagger with no dependencies. get() calls provideJsonParser(),
 * which asks ServicesModule.INSTANCE for the parser and throws NullPointerException on null.
 * create() returns one shared factory from a holder class.
 */
package com.garbelio.services.module;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideJsonParserFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideJsonParser();
  }

  public static ServicesModule_ProvideJsonParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideJsonParser() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideJsonParser());
  }

  // Loaded only when create() first touches it. Class initialisation runs once, even under
  // concurrent first calls, so only one factory is built.
  private static final class InstanceHolder {
    private static final ServicesModule_ProvideJsonParserFactory INSTANCE = new ServicesModule_ProvideJsonParserFactory();
  }
}
