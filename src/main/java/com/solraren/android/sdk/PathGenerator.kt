/*
 * Builds a page path string for an activity. It starts from a base URI with the app-and scheme and
 * the package name as host, then adds a segment for the activity class name and a segment for the
 * largest view in the root hierarchy. An optional title query parameter comes last. generatePath
 * runs these steps in that order and logs the result.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.ViewGroup
import com.solraren.android.common.features.logging.Logger

internal class PathGenerator(
  private val application: Application,
  private val viewUtil: ViewUtils
) {

  private val logger = Logger(PathGenerator::class.java.simpleName)

  fun buildActivityPath(uri: Uri, rootView: ViewGroup?, activity: Activity): Uri.Builder {
    return uri.buildUpon().apply {
      // Add screen name
      appendPath(activity.javaClass.simpleName.replace("Activity", ""))

      // Add the resource name of the biggest view
      rootView?.let {
        val biggestView = viewUtil.getBiggestViewInHierarchy(it)
        appendPath(
          getResourceEntryName(biggestView, "id_${biggestView.javaClass.simpleName}")
        )
      }
    }
  }

  fun getBaseUri(): Uri {
    return Uri.parse("app-and://${application.packageName}")
  }

  fun generatePath(activity: Activity, rootView: ViewGroup?, pageTitle: String): String {
    val baseUri = getBaseUri()

    // First build the activity path
    val builder = buildActivityPath(baseUri, rootView, activity)
    if (pageTitle.isNotEmpty()) {
      builder.appendQueryParameter("title", pageTitle)
    }

    val path = builder.toString()

    logger.debug("Complete Path: $path")

    return path
  }
}
