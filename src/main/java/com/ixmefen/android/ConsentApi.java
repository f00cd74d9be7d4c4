package com.ixmefen.android;

import com.ixmefen.android.dependencies.ConsentType;

/**
 * Contains functions to retrieve the current consent type using the
 * {@link com.ixmefen.android.dependencies.ConsentType} enum.
 *
 */
public interface ConsentApi extends NullObject {

   /**
    * Returns the current consent type.
    *
    * @return The current consent type.
    */
   ConsentType getConsent();
}
