/*
 * Finds the first AppBarLayout among the children of a scroll view's CoordinatorLayout parent and
 * expands it on the main dispatcher without animation. It then shrinks the scroll view and scrolls
 * its content by the distance the expansion pushed it down. It returns null when the parent is not
 * a CoordinatorLayout or holds no AppBarLayout; otherwise it returns an AppBarState with weak
 * references and the layout height from before the resize.
 */
package com.solraren.android.sdk

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppBarScroller(private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main) {

  internal suspend fun resolveAppBarState(viewWrapper: ViewWrapper): AppBarState? {
    val scrollView = viewWrapper.view()

    return (scrollView.parent as? CoordinatorLayout)
      ?.children
      ?.filterIsInstance<AppBarLayout>()
      ?.firstOrNull()
      ?.let { appBarLayout ->
        withContext(dispatcherMain) {
          AppBarState(
            appBarLayout = WeakReference(appBarLayout),
            scrollContainer = WeakReference(scrollView),
            initialHeight = scrollView.layoutParams.height
          ).apply {
            val previousY = scrollView.y
            appBarLayout.setExpanded(true, false)
            SuspendUtils.awaitLayout(appBarLayout)
            // Example: if y goes from 0 to 200, the delta is 200, a height of 1000 becomes 800,
            // and the content then scrolls down by 200.
            val deltaTopMargin = (scrollView.y - previousY).toInt()
            scrollView.updateLayoutParams {
              height = scrollView.height - deltaTopMargin
            }

            SuspendUtils.awaitLayout(scrollView)
            scrollView.scrollBy(0, deltaTopMargin)
          }
        }
      }
  }

  internal class AppBarState(
    val appBarLayout: WeakReference<AppBarLayout>,
    val scrollContainer: WeakReference<View>,
    val initialHeight: Int
  )
}
