/*
 * Entry-point interface for the QuickMenuDialogSheet nested in CUIInputFragment, installed in the
 * fragment component. Its one method injects the sheet, and the originating element points back to
 * the outer fragment class.
 */
package com.garbelio.cui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CUIInputFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CUIInputFragment_QuickMenuDialogSheet_GeneratedInjector {
  void injectCUIInputFragment_QuickMenuDialogSheet(
      CUIInputFragment.QuickMenuDialogSheet quickMenuDialogSheet);
}
