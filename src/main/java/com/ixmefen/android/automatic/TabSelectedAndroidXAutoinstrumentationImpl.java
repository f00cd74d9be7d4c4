/*
 * Accepts only a TabLayout and hands it to OnTabSelectedAndroidXWrapper.wrapTabLayout; any other
 * target returns false untouched.
 */
package com.ixmefen.android.automatic;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedAndroidXAutoinstrumentationImpl implements ReflectedAutoinstrumentationImpl {
    @Override
    public boolean instrument(Object target) {
        if(!(target instanceof TabLayout))
            return false;
        OnTabSelectedAndroidXWrapper.wrapTabLayout((TabLayout) target);
        return true;
    }
}
