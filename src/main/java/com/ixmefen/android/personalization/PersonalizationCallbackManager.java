/*
 * Keeps callbacks keyed by action target and method, and answers lookups for incoming content
 * actions. Every method is synchronized on the instance, so the map and the field are read and
 * changed under one lock.
 */
package com.ixmefen.android.personalization;

import com.ixmefen.android.Celebrus;

import java.util.HashMap;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class PersonalizationCallbackManager implements PersonalizationApi, PersonalizationPrivateApi {
    private final HashMap<CallbackKey, AbstractPersonalizationCallback> callbacksByKey =
            new HashMap<CallbackKey, AbstractPersonalizationCallback>();

    private AbstractPersonalizationCallback callback;

    @Override
    public synchronized void unregisterCallback(AbstractPersonalizationCallback callback) {
        // Iterates over a copied key array so removing entries mid-loop cannot disturb the map's
        // own iterator; the callback is matched by reference.
        for (CallbackKey callbackKey : callbacksByKey.keySet().toArray(new CallbackKey[0])) {
            if (callback == callbacksByKey.get(callbackKey)) {
                callbacksByKey.remove(callbackKey);
            }
        }
    }

    @Override
    public synchronized AbstractPersonalizationCallback getCallback() {
        return callback;
    }

    @Override
    public synchronized AbstractPersonalizationCallback getCallbackFor(ContentAction action) {
        // Lookup needs an equal key, meaning the same target type, target value and method.
        CallbackKey callbackKey = new CallbackKey(action);

        AbstractPersonalizationCallback found = callbacksByKey.get(callbackKey);

        Celebrus.getLogger().logDebug("CallbackManager.getCallback returned callback=" + found
                + " for callbackKey={" + callbackKey.toString() + "}");

        return found;
    }
}
