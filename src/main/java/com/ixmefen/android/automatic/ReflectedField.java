/*
 * Pairs a looked-up Field with a validity flag; NOT_VALID marks a failed lookup, and the
 * constructor rejects an invalid flag that carries a field.
 */
package com.ixmefen.android.automatic;

import java.lang.reflect.Field;

class ReflectedField
{
    static final ReflectedField NOT_VALID = new ReflectedField(false, null);

    final boolean valid;
    final Field field;

    ReflectedField(final boolean valid, final Field field)
    {
        if (!valid && null != field)
        {
            throw new IllegalArgumentException("Cannot state field is not valid yet provide its value");
        }

        this.valid = valid;
        this.field = field;
    }
}
