/*
 * Callback that receives the identifier of each newly created session.
 */
package com.ixmefen.android;

public interface CelebrusNewSessionCreationCallback
{
    void onNewSessionCreated(final String sessionId);
}
