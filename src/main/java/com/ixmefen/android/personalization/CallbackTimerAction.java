/*
 * Timer action that tells the client when to call back for a given csaNumber; the parsed relative
 * delay is stored as an absolute wall-clock time so queued actions can be ordered by when they
 * fire.
 */
package com.ixmefen.android.personalization;

import com.ixmefen.android.Celebrus;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackTimerAction extends AbstractAction {
    private final long callbackTimeMs;
    private final long csaNumber;

    CallbackTimerAction(long callbackTimeMs, long csaNumber) {
        this.callbackTimeMs = callbackTimeMs;
        this.csaNumber = csaNumber;
    }

    public static CallbackTimerAction parse(JSONObject actionJson) throws JSONException {
        long callbackDelayMs = actionJson.getLong("csaCallbackTime");
        // Example: a csaCallbackTime of 5000 parsed at clock time T stores T + 5000, so the time
        // is fixed at parse, not at enqueue.
        long nextCallbackTimeMs = System.currentTimeMillis() + callbackDelayMs;
        long csaNumber = actionJson.getLong("csaNumber");

        Celebrus.getLogger().logDebug("parsing callback action csaNumber=" + csaNumber + "; delay=" + callbackDelayMs);

        return new CallbackTimerAction(nextCallbackTimeMs, csaNumber);
    }

    public long getCallbackTimeMs() {
        return callbackTimeMs;
    }

    @Override
    public String toString() {
        return "CallbackTimerAction for csaNumber=" + csaNumber + "; callbackTimeMs=" + callbackTimeMs;

    }
}
