package com.ixmefen.android;

/**
 * The type of data capturing being used.
 *
 */
public enum DataCaptureType {

   /**
    * Only manually generated events are recorded.
    */
   MANUAL,

   /**
    * Events are automatically generated for certain triggers, e.g. changing an EditText view or
    * clicking a button.
    */
   AUTOMATIC;


   /**
    * MANUAL is the only other value, so false means manual capture.
    */
   public boolean isAutomatic() {
      return this == AUTOMATIC;
   }
}
