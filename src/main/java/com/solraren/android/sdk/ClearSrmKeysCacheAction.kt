package com.solraren.android.sdk

import com.solraren.android.internal.features.srm.SrmKeysCache

/**
 * Single-purpose action, so callers can clear the cache by calling action().
 */
internal class ClearSrmKeysCacheAction(
  private val cache: SrmKeysCache
) {

  suspend operator fun invoke() { // Function used in a suspend context
    cache.clear()
  }
}
