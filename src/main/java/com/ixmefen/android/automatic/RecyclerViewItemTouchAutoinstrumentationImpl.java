/*
 * Instrumenting hook that accepts only a RecyclerView and installs RecyclerViewOnItemTouchWrapper
 * on it.
 */
package com.ixmefen.android.automatic;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemTouchAutoinstrumentationImpl implements ReflectedAutoinstrumentationImpl
{
    @Override
    public boolean instrument(Object target)
    {
        if(!(target instanceof RecyclerView))
        {
            // Any other target type is left unchanged and reported as false.
            return false;
        }

        RecyclerViewOnItemTouchWrapper.install((RecyclerView) target);
        return true;
    }
}
