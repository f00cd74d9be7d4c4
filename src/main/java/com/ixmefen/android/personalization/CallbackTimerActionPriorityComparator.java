/*
 * Orders timer actions by absolute callback time, earliest first; equal times compare as 0.
 */
package com.ixmefen.android.personalization;

import java.util.Comparator;

public class CallbackTimerActionPriorityComparator implements Comparator<CallbackTimerAction> {
    @Override
    public int compare(CallbackTimerAction lhs, CallbackTimerAction rhs) {
        // Comparing directly, not subtracting, avoids long overflow.
        if (lhs.getCallbackTimeMs() < rhs.getCallbackTimeMs()) {
            return -1;
        } else if (lhs.getCallbackTimeMs() > rhs.getCallbackTimeMs()) {
            return 1;
        } else {
            return 0;
        }
    }
}
