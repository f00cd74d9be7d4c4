// Stand-in for the Solraren SDK's error-analysis feature switches (not served by any registry): the type that
// ErrorAnalysisModuleConfiguration holds.
package com.solraren.android.common.error.analysis

class FeatureConfiguration
