/*
 * Queries for support-library features. It can classify contexts, view groups, fragments and
 * dialogs, read compound-button text, label dialog items, fetch dialog buttons and check the
 * network. Builder and instance values are typed as Object, so implementations can work without
 * the caller referencing library classes.
 */
package com.ixmefen.android;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

public interface SupportLibrary {

	boolean isInstalled(Context context);
	boolean isRecyclerView(ViewGroup viewGroup);
	boolean isSupportedContext(Context context);
	boolean isLegacyContext(Context context);
	boolean isFragment(Object target);
	boolean isDialog(Object target);
	CharSequence getText(Object supportCompoundButton);
	String formatLabel(Object dialog, int position);
	Button getDialogButton(Dialog dialog, int buttonId);
	
	boolean isCompatibleView(ViewGroup viewGroup);
	boolean isNetworkAvailable(Context context);
	Object getCurrentInstance();
	Object getDefaultInstance();
	boolean isLayoutCompatible(ViewGroup view);
	/**
	 * createBuilder, wrap and unwrap exchange builder objects only as Object.
	 */
	Object createBuilder();
	Object wrap(Object builder);
	Object unwrap(Object builder);
}
