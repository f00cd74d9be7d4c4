/*
 * Base type for receivers of parsed content actions, given one action per call.
 */
package com.ixmefen.android.personalization;

public abstract class AbstractPersonalizationCallback {
    public abstract void onContentAction(ContentAction action);
}
