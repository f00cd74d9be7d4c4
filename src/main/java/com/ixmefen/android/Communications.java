package com.ixmefen.android;

/**
 * Used to control how event data is transmitted to the AppComms API.
 */
public enum Communications {

   REAL_TIME,

   BATCHED_PERIODICALLY,

   BATCHED_MANUALLY;


   public boolean isRealTime() {
      return this == REAL_TIME;
   }


   /**
    * BATCHED_MANUALLY is the only value for which both helpers return false.
    */
   public boolean isBatchedPeriodically() {
      return this == BATCHED_PERIODICALLY;
   }
}
