/*
 * Builds BaseWebViewJSInterface objects, which need no dependencies, for Dagger. Its metadata
 * records the Singleton scope, yet get itself returns a new instance on each call, so any sharing
 * has to happen outside this factory.
 */
package com.garbelio.webview.script;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseWebViewJSInterface_Factory implements Factory<BaseWebViewJSInterface> {
  @Override
  public BaseWebViewJSInterface get() {
    return newInstance();
  }

  public static BaseWebViewJSInterface newInstance() {
    return new BaseWebViewJSInterface();
  }

  private static final class InstanceHolder {
    private static final BaseWebViewJSInterface_Factory INSTANCE = new BaseWebViewJSInterface_Factory();
  }
}
