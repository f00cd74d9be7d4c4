/*
 * Combines the public and private recording APIs and exposes the queue, storage and services.
 */
package com.ixmefen.android;

public interface CelebrusCsaPrivateApi extends CelebrusCsaApi, CelebrusPrivateApi
{
    EventQueue  getEventQueue();
    Storage     getStorage();
    Services    getServices();
}
