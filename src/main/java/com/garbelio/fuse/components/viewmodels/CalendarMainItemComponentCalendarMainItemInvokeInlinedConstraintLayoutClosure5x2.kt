/*
 * Lays out one calendar item inside an existing ConstraintLayoutScope: a 16:9 main image pinned to
 * the parent's top-start corner, an optional 16:9 reveal gif, and a full-width box holding the
 * title. Image URL, description and title come from AtomicReferences read once each time invoke
 * runs. The gif's and title box's constraints are built by separate closure classes that share
 * stateRef, so both see the same Visibility value. Children are composed in order, so later ones
 * draw over earlier ones where they overlap.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Visibility
import coil.ImageLoader
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarMainItemComponent
import com.garbelio.fuse.commonui.SkeletonType
import com.garbelio.fuse.components.FuseGifImage
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import java.util.concurrent.atomic.AtomicReference

// Content of the calendar item's ConstraintLayout: main image, optional reveal gif and the title box.
class CalendarMainItemComponentCalendarMainItemInvokeInlinedConstraintLayoutClosure5x2(
    private val scope: ConstraintLayoutScope,
    private val imageUrlRef: AtomicReference<String?>,
    private val calendar: Calendar,
    private val descriptionRef: AtomicReference<String?>,
    private val imageLoader: ImageLoader?,
    private val component: CalendarMainItemComponent,
    private val stateRef: AtomicReference<Visibility?>,
    private val titleRef: AtomicReference<String?>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(scope) {
            // createRefs yields a set of references taken apart by position, and only the first
            // three are used here. The first one, named constrainGifView, anchors the main image,
            // not the gif.
            val constrainMainView = createRefs()
            val constrainGifView = constrainMainView.component1()
            val componentTxtView = constrainMainView.component2()
            val componentGifView = constrainMainView.component3()
            val contentScale = ContentScale.Crop
            val alignment = Alignment.Center
            val componentImageUrl = imageUrlRef.get()
            val type = SkeletonType.WideImage
            // aspectRatio 16/9 sets the height from the measured width, so a width of 360dp gives
            // a height of about 202.5dp.
            val modifier = Modifier.aspectRatio(16f / 9)
                .constrainAs(constrainGifView) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .semantics(properties = CalendarMainItemComponentCalendarMainItemClosure5x1x2(descriptionRef))
            FuseLoadingImage(
                modifier,
                "",
                alignment,
                contentScale,
                skeletonType = type,
                imageUrl = componentImageUrl
            )
            val urlGif = calendar.revealLargeGif
            // The gif is composed only when the calendar has a revealLargeGif URL. Otherwise
            // componentGifView stays unused and only the image and title remain.
            if (urlGif != null) {
                val contentScale1 = ContentScale.Crop
                val alignment2 = Alignment.Center
                // The gif's constraints come from a closure that holds component and stateRef.
                val modifier2 = Modifier.aspectRatio(16f / 9).constrainAs(
                    componentGifView,
                    CalendarMainItemComponentCalendarMainItemClosure5x1x3x1(component, stateRef)
                )
                FuseGifImage(
                    modifier2,
                    "",
                    alignment2,
                    contentScale1,
                    imageLoader = imageLoader,
                    imageUrl = urlGif
                )
            }
            // The title box is composed last, so it draws on top of the image and the gif. Its
            // constraints come from a closure that reads stateRef.
            Box(
                modifier = Modifier.fillMaxWidth().constrainAs(
                    componentTxtView,
                    CalendarMainItemComponentCalendarMainItemClosure5x1x4(stateRef)
                ),
                contentAlignment = Alignment.Center
            ) {
                val outlineTxt = titleRef.get()
                val fontSize = 25.sp
                val fontWeight = FontWeight.Normal
                val textColor = Color.Unspecified
                val textAlign = TextAlign.Start
                val textOverflow = TextOverflow.Ellipsis
                // A null title becomes empty text. The text spans 60% of the box width, so 180dp
                // of a 300dp box, and wraps to at most two lines, ending with an ellipsis beyond
                // that.
                FuseText(
                    Modifier.fillMaxWidth(0.6f),
                    text = outlineTxt ?: "",
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    textAlign = textAlign,
                    overflow = textOverflow,
                    maxLines = 2
                )
            }
        }
    }
}
