/*
 * Entry-point interface installed in the fragment component, whose single method injects the
 * dependencies of a CUIWebViewFragment.
 */
package com.garbelio.cui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CUIWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CUIWebViewFragment_GeneratedInjector {
  void injectCUIWebViewFragment(CUIWebViewFragment cUIWebViewFragment);
}
