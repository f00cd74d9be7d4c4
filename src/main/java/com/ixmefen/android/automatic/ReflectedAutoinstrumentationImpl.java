/*
 * Contract for instrumenting a target passed as a plain Object.
 */
package com.ixmefen.android.automatic;

public interface ReflectedAutoinstrumentationImpl
{
    public boolean instrument(Object obj);
}
