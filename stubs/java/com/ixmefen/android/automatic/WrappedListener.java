// Stand-in for the Celebrus SDK's WrappedListener (missing from the tree's SDK fragment): marks the listeners that
// the SDK's instrumentation wrapped, so that it does not wrap them twice.
package com.ixmefen.android.automatic;

public interface WrappedListener {
}
