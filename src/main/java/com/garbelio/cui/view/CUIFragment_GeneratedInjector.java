/*
 * Entry-point interface installed in the fragment component; its single method injects a
 * CUIFragment and so links that fragment to the fragment-level dependency graph.
 */
package com.garbelio.cui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CUIFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CUIFragment_GeneratedInjector {
  void injectCUIFragment(CUIFragment cUIFragment);
}
