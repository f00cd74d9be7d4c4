/*
 * Keeps a consent type in memory and keeps it in step with Storage. loadConsent pushes a held
 * value into storage, or pulls storage's value into memory when none is held. getConsent reads
 * from storage whenever the shared API reports present, and otherwise falls back to the in-memory
 * value.
 */
package com.ixmefen.android;

import com.ixmefen.android.dependencies.ConsentType;

/**
 * An implementation of the {@link ConsentApi} interface.
 *
 */
public class ConsentApiImpl implements ConsentApi, ConsentPrivateApi {

   private ConsentType consentType;


   ConsentApiImpl() {
   }


   @Override
   public synchronized ConsentType getConsent() {
      CelebrusCsaPrivateApi sessionIntlApi = Celebrus.getApi();

      if (sessionIntlApi.isPresent()) {
          return sessionIntlApi.getStorage().getConsentType();
       } else {
          return consentType;
       }
   }


   @Override
   public synchronized void loadConsent(final Storage storage) {
      if (consentType != null) {
         storage.setConsentType(consentType);

      } else {
         this.consentType = storage.getConsentType();
      }
   }


   @Override
   public boolean isPresent() {
      return true;
   }
}
