/*
 * Walks an Android view hierarchy and installs the capture wrappers on each widget according to
 * its type, or removes them again. instrumentViewTree and instrumentViewGroupTree install: each
 * group wraps its own listeners, folds the listener types it handles into a ListenerStates value
 * and passes that down to its children. instrumentView and instrumentViewGroup walk the same
 * shapes to remove wrappers. A static initializer collects reflected implementations that handle
 * compatible view groups and activities. updateFocusedView tracks the focused EditText so its text
 * is recorded once focus leaves it.
 */
package com.ixmefen.android.automatic;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;

import com.ixmefen.android.Celebrus;
import com.ixmefen.android.CelebrusCsaPrivateApi;
import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.InstrumentationType;
import com.ixmefen.android.UseCase;
import com.ixmefen.android.Utils;
import com.ixmefen.android.WebAppInterface;
import com.ixmefen.android.automatic.ListenerStates.ListenerType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AutoInstrument {
	
	/**
	 * Passed to toArray so the result has the runtime type ListenerType[] and the cast at the call
	 * sites succeeds; an empty list returns this array itself.
	 */
	private static final ListenerType[] NO_LISTENER_TYPES = new ListenerType[0];
	
	/**
	 * Raw lists filled only by the static initializer and cast back to
	 * ReflectedAutoinstrumentationImpl when iterated.
	 */
	private static final ArrayList autoInstrumentationImpls;
	private static final ArrayList activityInstrumentationImpls;
	
	private AutoInstrument() {}
	
	/**
	 * Held weakly so remembering the focused field does not keep the view alive; starts out empty.
	 */
	private static WeakReference focusedEditText = new WeakReference(null);
	
	/**
	 * Instrument listeners that are applicable for given type of view.
	 * 
	 * @param widget
	 * 				The view object.
	 */
	static void instrumentViewListeners(View widget, ListenerStates state) {
		try {
			final OnClickListener clickListener = AutoUtils.getOnClickListener(widget);
			final OnTouchListener touchListener = AutoUtils.getOnTouchListener(widget);
			// A click listener leads to click and long-click wrapping; a touch-only view gets just
			// the touch wrapper; a view with neither still gets click and long-click wrappers.
			if (clickListener != null) {
				OnClickWrapper.instrumentClick(widget, state);		
				OnLongClickWrapper.wrapLongClick(widget, state);
			}
			else if (touchListener != null) {
				OnTouchWrapper.wrapListener(widget, state);
			}
			else {
				OnClickWrapper.instrumentClick(widget, state);
				OnLongClickWrapper.wrapLongClick(widget, state);
			}
		}
		catch (Throwable e) {Utils.reportError(e);}
	}
	
	/**
	 * Despite the name this is the removal walk: leaves have their wrappers stripped and groups
	 * are handed to instrumentViewGroup.
	 */
	static void  instrumentView(View widget, boolean isWeb) {
		if (widget == null) {return;}
		
		try	{
			// Ignored components are skipped here just as during installation, so their subtrees
			// are never visited.
			if (Utils.getIntegrationService().isIgnoredComponent(widget)) {return;}
			if (widget instanceof ViewGroup) {
				final ViewGroup viewGroup =  (ViewGroup) widget;
				instrumentViewGroup(viewGroup, isWeb);
			}
			else {
				OnLongClickWrapper.unwrapLongClick(widget);
				OnClickWrapper.unwrapClick(widget);
				CelebrusTextWatcher.removeTextWatcher(widget);
				OnFocusChangeWrapper.unwrapFocus(widget);
				OnRatingBarChangeWrapper.unwrapRatingBar(widget);
				OnSeekBarChangeWrapper.unwrapSeekBar(widget);
				CelebrusOnTouchWrapper.restoreTouchListener(widget);
			}
		}
		catch (Throwable e) {Utils.reportError(e);}
	}
	
	
	
	static void instrumentViewGroup(ViewGroup widget, boolean isWeb) {
		// Spinner is tested before AdapterView because Spinner is itself an AdapterView; neither
		// branch descends into the children.
		if (widget instanceof Spinner) {
			SpinnerOnItemSelectedWrapper.unwrap(widget);
		} else if (widget instanceof AdapterView) {

			if (widget instanceof ListView) {
				CelebrusOnTouchWrapper.restoreGroupTouchListener(widget);
			}
			
			AdapterViewOnItemClickWrapper.unwrapListeners(widget);
		} else if (widget instanceof WebView) {
			if (isWeb) {
				final WebView wv = (WebView)widget;
				// The bridge is removed only when isWeb is set; the WebView's children are never
				// visited either way.
				wv.removeJavascriptInterface(Celebrus.getApi().getAppId() + "AppBridge");
			}
			return;
		} else {
			if (widget instanceof RelativeLayout
					|| widget instanceof LinearLayout
					|| widget instanceof TableLayout
					|| widget instanceof GridView
					|| widget instanceof ListView
					|| widget instanceof ScrollView
					|| widget instanceof HorizontalScrollView
					|| Utils.getSupportLibrary().isRecyclerView(widget)) {
				CelebrusOnTouchWrapper.restoreGroupTouchListener(widget);		
			}

			HierarchyTreeChangeWrapper.unwrapListener(widget);		
		
			// Children are visited from last to first, the same order the installing walk uses.
			for (int i = widget.getChildCount() - 1; i >= 0; --i) {
				instrumentView(widget.getChildAt(i), isWeb);
			}
		}
	}
	
	/**
	 * Walks from widget up to the root view, folding in the listener types found at each level, so
	 * the result holds those of the widget and every ancestor. For example, a button in a
	 * LinearLayout that has a click listener picks up CLICK at the layout's level. Each parent up
	 * to the root must be a View, because of the cast below.
	 */
	static ListenerStates getListenerStates(final View widget, ListenerStates current) {
		final View root = widget.getRootView();
		final ArrayList listenerTypes = new ArrayList();
		if (OnClickWrapper.hasClickListener(widget)) {listenerTypes.add(ListenerType.CLICK);}
		if (CelebrusTextWatcher.hasTextWatcher(widget)) {listenerTypes.add(ListenerType.KEY);}
		if (OnFocusChangeWrapper.hasFocusListener(widget)) {listenerTypes.add(ListenerType.FOCUS);}
		if (OnRatingBarChangeWrapper.hasRatingBarListener(widget)) {listenerTypes.add(ListenerType.ITEM_SELECT);}
		if (OnSeekBarChangeWrapper.hasSeekBarListener(widget)) {listenerTypes.add(ListenerType.SEEK);}
		if (OnLongClickWrapper.hasLongClickListener(widget)) {listenerTypes.add(ListenerType.LONG_CLICK);}
		current = current.withTypes(false, (ListenerType[])listenerTypes.toArray(NO_LISTENER_TYPES));
		if (widget.equals(root)) {
			return current;
		}
		else {
			return getListenerStates((View)widget.getParent(),current);
		}
		
	}
	
	static {
		// Each support-library lookup sits in its own try, so one failing lookup does not stop the
		// others; null results are skipped. The first two feed the view-group list, the third the
		// activity list.
		autoInstrumentationImpls = new ArrayList();
		activityInstrumentationImpls = new ArrayList();
		
		try {
			final Object o = Utils.getSupportLibrary().getDefaultInstance();
			if (o != null) {
				AutoInstrument.autoInstrumentationImpls.add((ReflectedAutoinstrumentationImpl) o);
			}
		}
		catch (Throwable t) {Utils.reportError(t);}

		try {
			final Object o = Utils.getSupportLibrary().createBuilder();
			if (o != null) {
				AutoInstrument.autoInstrumentationImpls.add((ReflectedAutoinstrumentationImpl) o);
			}
		}
		catch (Throwable t) {Utils.reportError(t);}
		
		
		try { 
			final Object o = Utils.getSupportLibrary().getCurrentInstance();
			if (o != null) {
				AutoInstrument.activityInstrumentationImpls.add((ReflectedAutoinstrumentationImpl) o);
			}
		}
		catch (Throwable t) {Utils.reportError(t);}
	}
	
	static void notifyViewGroupImpls(final ViewGroup widgetGroup) {
		// Implementations are called in the order they were added.
		for(ReflectedAutoinstrumentationImpl impl:(ArrayList<ReflectedAutoinstrumentationImpl>)autoInstrumentationImpls) {
			impl.instrument(widgetGroup);
		}
	}
	
	
	static void notifyActivityImpls(final Object o) {
		for(ReflectedAutoinstrumentationImpl impl:(ArrayList<ReflectedAutoinstrumentationImpl>) activityInstrumentationImpls) {
			impl.instrument(o);
		}
	}
	
	/**
	 * With hasFocus true, the view is remembered only if it is an EditText, and the previously
	 * focused field is recorded when focus moves to a different view. For example, moving from
	 * field A to a button clears the reference and records A. With hasFocus false, any remembered
	 * field is recorded and forgotten; onItemClick calls it this way, so a list click flushes
	 * pending text.
	 */
	static void updateFocusedView(final View view, boolean hasFocus) {
		try {
			View oldFocus = (View)focusedEditText.get();
			if(hasFocus) {
				if (view instanceof EditText)
				{
					focusedEditText = new WeakReference(view);
				} 
				else {
					focusedEditText = new WeakReference(null);
				}
				// Refocusing the same field records nothing.
				if (oldFocus != null && oldFocus != view) {
					AutoUtils.getCelebrusApi().recordTextChangeView(oldFocus, DataCaptureType.AUTOMATIC);
				}
			}
			else {
				if (oldFocus != null)
				{
					AutoUtils.getCelebrusApi().recordTextChangeView(oldFocus, DataCaptureType.AUTOMATIC);
					focusedEditText = new WeakReference(null); 
				}
			}
		}
		catch (Throwable t) {Utils.reportError(t);}
	}

	/**
	 * For a view added after the first pass: ancestor listener state is built from the parent up
	 * to the root, then the subtree is instrumented without full instrumentation, so no WebView
	 * bridges are added.
	 */
	public static void instrumentViewFromParent(View view) {		
		if (view == null) {return;}
		final View parent = (View)view.getParent();
		final ListenerStates state = (parent != null)? getListenerStates(parent, new ListenerStates()): new ListenerStates();
		instrumentViewTree(view, state, false);		
	}
	
	/**
	 * Instrument listeners of the Activity.
	 */
	public static  void instrumentActivity(final Activity activity) {
		instrumentActivityWithOptions(activity, false);
	}
	
	public static void instrumentActivityWithOptions(final Activity activity, final boolean fullInstrumentation) {
		if (activity == null) { return;}
		
		try	{
			// Full instrumentation is used only when requested and getSdkVersion reports at least
			// 14.
			boolean isFullInstrumentation = fullInstrumentation && AutoUtils.getSdkVersion() >= 14;
			final Window window = activity.getWindow();
			final View decorView = window.getDecorView();
			final View root = decorView.getRootView();
			// The walk starts at the decor view's root with empty state; the activity
			// implementations are notified once the tree is done.
			instrumentViewTree(root, new ListenerStates(), isFullInstrumentation);
			notifyActivityImpls(activity);
		}		
		catch (Throwable e) {Utils.reportError(e);}		
	}

	static void instrumentViewWithStates(final View view, ListenerStates state) {
		instrumentViewTree(view, state, false);
	}
	
	static void instrumentViewTree(final View widget, ListenerStates state, final boolean isFullInstrumentation) {
		if (widget == null) {return;}
		
		try	{
			if (Utils.getIntegrationService().isIgnoredComponent(widget)) {return;}
			if (widget instanceof ViewGroup) {
				final ViewGroup viewGroup =  (ViewGroup) widget;
				instrumentViewGroupTree(viewGroup, state, isFullInstrumentation);
			}
			else {
				Celebrus.getLogger().logInstrumenting(widget);
				// Image views get listener wrapping and the touch wrapper without the
				// InstrumentationType.ALL check, and the else-if below keeps them out of the full
				// set.
				if (widget instanceof ImageButton || widget instanceof ImageView) {
					instrumentViewListeners(widget, state);
				}
				if (widget instanceof ImageView) {
					CelebrusOnTouchWrapper.wrapTouchListener(widget);	
				}
				else if (Utils.getInstrumentationType(widget).equals(InstrumentationType.ALL)) {
					instrumentViewListeners(widget, state);
					CelebrusTextWatcher.addTextWatcher(widget, state);
					OnFocusChangeWrapper.instrumentFocus(widget, state);
					OnRatingBarChangeWrapper.wrapRatingBar(widget, state);
					OnSeekBarChangeWrapper.wrapSeekBar(widget, state);
				}
			}
		}
		catch (Throwable e) {Utils.reportError(e);}
	}

	/**
	 * Each of the three dialog buttons is handled on its own: it must exist and be of type ALL,
	 * and each starts from a fresh ListenerStates.
	 */
	public static void  instrumentDialog(final Dialog dialog) {
		if (dialog == null) { return;}
		
		try {
			Button button = Utils.getSupportLibrary().getDialogButton(dialog, DialogInterface.BUTTON_POSITIVE);
			if (button != null) {
				if (Utils.getInstrumentationType(button).equals(InstrumentationType.ALL)) {
					OnClickWrapper.instrumentClickWithDialog(button, new ListenerStates(), dialog);
				}
			}
			button = Utils.getSupportLibrary().getDialogButton(dialog, DialogInterface.BUTTON_NEGATIVE);
			if (button != null) {
				if (Utils.getInstrumentationType(button).equals(InstrumentationType.ALL)) {
					OnClickWrapper.instrumentClickWithDialog(button, new ListenerStates(), dialog);
				}
			}
			button = Utils.getSupportLibrary().getDialogButton(dialog, DialogInterface.BUTTON_NEUTRAL);
			if (button != null) {
				if (Utils.getInstrumentationType(button).equals(InstrumentationType.ALL)) {
					OnClickWrapper.instrumentClickWithDialog(button, new ListenerStates(), dialog);
				}				
			}
		}
		catch (Throwable e) {Utils.reportError(e);}
	}
	
	static void instrumentViewGroupTree(final ViewGroup widgetGroup, ListenerStates state, final boolean isFullInstrumentation) {
		Celebrus.getLogger().logInstrumenting(widgetGroup);
		// A group not of type ALL returns before any wrapping, so its whole subtree is left alone.
		if (!Utils.getInstrumentationType(widgetGroup).equals(InstrumentationType.ALL)) {return;} 	 
		if (widgetGroup instanceof Spinner) {
			final Spinner spinner = (Spinner)widgetGroup;
			SpinnerOnItemSelectedWrapper.wrap(spinner);
		} else if (widgetGroup instanceof AdapterView) {
			AdapterViewOnItemClickWrapper.wrapListeners((AdapterView)widgetGroup);
			if (widgetGroup instanceof ListView) {
				CelebrusOnTouchWrapper.wrapGroupTouchListeners(widgetGroup);
			}
		}
		else if (widgetGroup instanceof WebView) {
			// One JavaScript bridge is added for each use case whose CSA API is present, so a
			// WebView can get none, one or two; its children are not walked.
			if(isFullInstrumentation) {
                final WebView wv = (WebView)widgetGroup;
                final UseCase marketingUseCase = UseCase.MARKETING;
                final CelebrusCsaPrivateApi csaApi1 = AutoUtils.getCelebrusCsaApi(marketingUseCase);
                if (csaApi1.isPresent()) {
                    final WebAppInterface impl = new WebAppInterface(marketingUseCase, wv);
                    wv.addJavascriptInterface(impl, impl.getBridgeName());
                }

                final UseCase legitimateInterestUseCase = UseCase.LEGITIMATE_INTEREST;
                final CelebrusCsaPrivateApi csaApi2 = AutoUtils.getCelebrusCsaApi(legitimateInterestUseCase);
                if (csaApi2.isPresent()) {
                    final WebAppInterface impl = new WebAppInterface(legitimateInterestUseCase, wv);
                    wv.addJavascriptInterface(impl, impl.getBridgeName());
                }
			}
			return;
		}
		else if (widgetGroup instanceof Menu) {return;}
		else if (Utils.getSupportLibrary().isCompatibleView(widgetGroup) || Utils.getSupportLibrary().isLayoutCompatible(widgetGroup)) {
				notifyViewGroupImpls(widgetGroup);
		} 
		else {
			if (widgetGroup instanceof RelativeLayout
					|| widgetGroup instanceof LinearLayout
					|| widgetGroup instanceof TableLayout
					|| widgetGroup instanceof GridView
					|| widgetGroup instanceof ListView
					|| widgetGroup instanceof ScrollView
					|| widgetGroup instanceof HorizontalScrollView
					|| Utils.getSupportLibrary().isRecyclerView(widgetGroup)) {
				CelebrusOnTouchWrapper.wrapGroupTouchListeners(widgetGroup);		
			}

			HierarchyTreeChangeWrapper.wrapListener(widgetGroup, isFullInstrumentation);
			
			// Pass the listener state of this group down to its children.
			final ArrayList listenerTypes = new ArrayList();
			// Each wrapper returns true when it applies, and only those listener types are added
			// to the state the children inherit.
			if (OnClickWrapper.instrumentClick(widgetGroup, state)) {listenerTypes.add(ListenerType.CLICK);}
			if (CelebrusTextWatcher.addTextWatcher(widgetGroup, state)) {listenerTypes.add(ListenerType.KEY);}
			if (OnFocusChangeWrapper.instrumentFocus(widgetGroup, state)) {listenerTypes.add(ListenerType.FOCUS);}
			if (OnRatingBarChangeWrapper.wrapRatingBar(widgetGroup, state)) {listenerTypes.add(ListenerType.ITEM_SELECT);}
			if (OnSeekBarChangeWrapper.wrapSeekBar(widgetGroup, state)) {listenerTypes.add(ListenerType.SEEK);}
			if (OnLongClickWrapper.wrapLongClick(widgetGroup, state)) {listenerTypes.add(ListenerType.LONG_CLICK);}
			state = state.withTypes(false, (ListenerType[])listenerTypes.toArray(NO_LISTENER_TYPES));
			// Children are walked last to first, each with the state extended by this group's
			// types.
			for (int i = widgetGroup.getChildCount() - 1; i >= 0; --i) {
				instrumentViewTree(widgetGroup.getChildAt(i), state, isFullInstrumentation);
			}
		}
	}

}
