// Stand-in for the Celebrus SDK's CSA interface (missing from the tree's SDK fragment): what the fragment and the app
// read of a started CSA (its name, collection URL, session), as CelebrusCsaImpl implements it.
package com.ixmefen.android;

public interface CelebrusCsaApi extends NullObject {
    /** The CSA name. */
    String getAppId();

    String getShortId();

    /** The collection URL. */
    String getServerPath();

    long getLastEventTime();

    long getCsaNumber();

    String getSessionKey();

    String getPageInstanceKey();
}
