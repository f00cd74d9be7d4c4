// Stand-in for the Solraren SDK's cache of static-resource keys (not served by any registry): what
// ClearSrmKeysCacheAction calls.
package com.solraren.android.internal.features.srm

internal interface SrmKeysCache {
    suspend fun clear()
}
