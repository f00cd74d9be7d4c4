/*
 * Supplies the SystemDatabase by passing a Context from its provider to
 * DatabaseModule.provideSystemDatabase and checking the result for null. Each of the data source
 * factories above takes a Provider<SystemDatabase>, and this factory produces that type from a
 * Context. The qualifier metadata records AppContext as the qualifier tied to this binding.
 */
package com.garbelio.database;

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
public final class DatabaseModule_ProvideSystemDatabaseFactory implements Factory<SystemDatabase> {
  private final DatabaseModule module;

  /**
   * Resolved on each get(), so no Context is fetched when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSystemDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemDatabase get() {
    return provideSystemDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideSystemDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSystemDatabaseFactory(module, contextProvider);
  }

  public static SystemDatabase provideSystemDatabase(DatabaseModule instance, Context context) {
    // A null database from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemDatabase(context));
  }
}
