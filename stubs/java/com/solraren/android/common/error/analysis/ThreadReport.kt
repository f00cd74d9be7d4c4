// Stand-in for the Solraren SDK's thread report of a crash (not served by any registry): the type that Crash holds.
package com.solraren.android.common.error.analysis

sealed class ThreadReport
