package com.ixmefen.android;

/**
 * Allows the {@link ConsentApi} values to be saved via a {@link Storage} object.
 *
 */
public interface ConsentPrivateApi extends ConsentApi {

   /**
    * Saves the consent type to the storage if one is set, otherwise loads it from the storage.
    *
    * @param storage The subject of the storage operations performed by this method.
    */
   void loadConsent(Storage storage);
}
