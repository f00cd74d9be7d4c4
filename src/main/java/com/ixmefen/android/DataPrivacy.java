package com.ixmefen.android;

/**
 * Identifies whether collected data may or may not contain Personally Identifiable Information
 * (PII).
 *
 */
public enum DataPrivacy {

   /** The collected data may contain PII. */
   MAY_CONTAIN_PERSONAL_DATA,

   /** The collected data does not contain PII. */
   ANONYMOUS_DATA_ONLY;


   /**
    * ANONYMOUS_DATA_ONLY is the only other value and gives false.
    */
   public boolean containsPersonalData() {
      return this == MAY_CONTAIN_PERSONAL_DATA;
   }
}
