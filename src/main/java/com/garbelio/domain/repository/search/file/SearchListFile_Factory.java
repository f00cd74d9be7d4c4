/*
 * Creates SearchListFile from an Android Context. The qualifier metadata names an AppContext
 * qualifier, so the injected Context is the one bound under that qualifier. No scope is recorded,
 * and get builds a new SearchListFile on every call.
 */
package com.garbelio.domain.repository.search.file;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
public final class SearchListFile_Factory implements Factory<SearchListFile> {
  private final Provider<Context> contextProvider;

  public SearchListFile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchListFile get() {
    return newInstance(contextProvider.get());
  }

  public static SearchListFile_Factory create(Provider<Context> contextProvider) {
    return new SearchListFile_Factory(contextProvider);
  }

  public static SearchListFile newInstance(Context context) {
    return new SearchListFile(context);
  }
}
