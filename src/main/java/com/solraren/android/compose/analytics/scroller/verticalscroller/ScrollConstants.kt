package com.solraren.android.compose.analytics.scroller.verticalscroller
