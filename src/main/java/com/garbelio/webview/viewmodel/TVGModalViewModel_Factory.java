/*
 * Builds TVGModalViewModel objects, which take no dependencies, for Dagger. create always returns
 * one shared factory, while get and newInstance construct a new view model on every call.
 */
package com.garbelio.webview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TVGModalViewModel_Factory implements Factory<TVGModalViewModel> {
  @Override
  public TVGModalViewModel get() {
    return newInstance();
  }

  public static TVGModalViewModel newInstance() {
    return new TVGModalViewModel();
  }

  public static TVGModalViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of the holder class.
     */
    private static final TVGModalViewModel_Factory INSTANCE = new TVGModalViewModel_Factory();
  }
}
