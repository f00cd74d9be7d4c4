/*
 * Immutable lookup key built from an action's target type, target value and method, which
 * PersonalizationCallbackManager uses to find the callback registered for an action. Two keys
 * match when all three parts match, nulls included.
 */
package com.ixmefen.android.personalization;

import com.ixmefen.android.dependencies.ContentActionMethod;
import com.ixmefen.android.dependencies.ObjectIdentificationType;
import com.ixmefen.android.dependencies.ObjectUtils;

import javax.annotation.concurrent.Immutable;

@Immutable
class CallbackKey {
    private final ObjectIdentificationType targetType;
    private final String target;
    private final ContentActionMethod action;
    private final int hash;

    CallbackKey(ContentAction action) {
        this(action.getIdType(), action.getIdValue(), action.getAction());
    }

    CallbackKey(ObjectIdentificationType targetType, String target, ContentActionMethod action) {
        this.targetType = targetType;
        this.target = target;
        this.action = action;

        // All fields are final, so the hash is computed once and returned by every hashCode call.
        hash = ObjectUtils.hashAll(targetType, target, action);
    }

    @Override
    public boolean equals(Object o) {
        if (!ObjectUtils.haveSameClass(this, o)) {
            return false;
        }

        CallbackKey other = (CallbackKey) o;

        // Target type is compared by reference; a null type, as produced for FIXED_PAGE_LOCATION
        // actions, equals another null.
        if (targetType != other.targetType) {
            return false;
        } else if (!ObjectUtils.equalsNullSafe(target, other.target)) {
            return false;
        } else if (!ObjectUtils.equalsNullSafe(action, other.action)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return "targetType=" + targetType + "; target=" + target + "; action=" + action;
    }
}
