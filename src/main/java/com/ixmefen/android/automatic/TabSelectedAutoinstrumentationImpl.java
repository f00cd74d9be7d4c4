/*
 * Accepts only a TabLayout and passes it to OnTabSelectedWrapper.wrapTabLayout; other targets
 * return false without changes.
 */
package com.ixmefen.android.automatic;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedAutoinstrumentationImpl implements ReflectedAutoinstrumentationImpl
{
    @Override
    public boolean instrument(Object target)
    {
        if(!(target instanceof TabLayout))
            return false;
        OnTabSelectedWrapper.wrapTabLayout((TabLayout) target);
        return true;
    }
}
