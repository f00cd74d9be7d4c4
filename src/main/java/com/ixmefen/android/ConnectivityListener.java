package com.ixmefen.android;

/**
 * Enables connectivity changes to trigger certain actions.
 *
 */
public interface ConnectivityListener {

   /**
    * Called with the current connection state.
    *
    * @param connected {@code true} if connected
    */
   void onConnectivityChanged (boolean connected);
}
