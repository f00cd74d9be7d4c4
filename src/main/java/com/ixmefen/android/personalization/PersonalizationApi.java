package com.ixmefen.android.personalization;

/**
 * Lookup and removal of personalization callbacks, matched by target and action method.
 */
public interface PersonalizationApi {
    /**
     * Remove a callback from every target and action it is registered for.
     */
    void unregisterCallback(AbstractPersonalizationCallback callback);

    /**
     * Return a cross-session callback, or null if not set.
     */
    AbstractPersonalizationCallback getCallback();

    /**
     * Fetch the callback registered for the action's target and method, or null if there is none.
     */
    AbstractPersonalizationCallback getCallbackFor(ContentAction action);
}
