/*
 * Entry point in the activity component. Hilt_CUIActivity casts the component to it and calls
 * injectCUIActivity to fill CUIActivity's injected members.
 */
package com.garbelio.cui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CUIActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CUIActivity_GeneratedInjector {
  void injectCUIActivity(CUIActivity cUIActivity);
}
