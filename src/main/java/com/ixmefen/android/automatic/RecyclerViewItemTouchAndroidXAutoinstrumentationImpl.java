/*
 * Instrumenting hook that accepts only a RecyclerView and installs the AndroidX item-touch wrapper
 * on it.
 */
package com.ixmefen.android.automatic;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemTouchAndroidXAutoinstrumentationImpl implements ReflectedAutoinstrumentationImpl
{
    @Override
    public boolean instrument(Object target)
    {
        if(!(target instanceof RecyclerView))
        {
            // Any other target type installs nothing and reports false.
            return false;
        }
        RecyclerViewOnItemTouchAndroidXWrapper.install((RecyclerView) target);
        return true;
    }
}
