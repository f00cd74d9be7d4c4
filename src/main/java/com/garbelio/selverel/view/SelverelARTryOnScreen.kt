/*
 * Builds the Compose screen for AR makeup try-on: a full-screen MFEMakeupView hosted through
 * AndroidView, a back button, and a bottom shade card that slides vertically.
 * SelverelArTryOnScreen observes the view model's LiveData and places everything in one
 * ConstraintLayout. It passes its scope and references down so MakeUpView and SelectShadeCard
 * constrain themselves. SelectShadeCard keeps a two-anchor SwipeableState whose offset moves the
 * card's contents down, and taps nudge it with performDrag. ShadeScrollView draws one round button
 * per product look, and each button's tap goes through onShadeSelected, which updates the
 * remembered selection and passes the chosen look and name to the view model.
 */
package com.garbelio.selverel.view

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selverel.mfemakeupkit.widgets.MFEMakeupView
import com.garbelio.fuse.commonui.BackButton
import com.garbelio.fuse.components.FuseCircularSelverelShadeButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorEDEDED
import com.garbelio.fuse.utils.getBottomSystemBarHeight
import com.garbelio.selverel.R
import com.garbelio.selverel.component.ButtonRow
import com.garbelio.selverel.model.SelverelProductLook
import com.garbelio.selverel.viewmodel.SelverelARViewModel
import com.garbelio.platform.extension.toDp
import com.garbelio.platform.utils.logging.logDebug
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Hosts a view that already exists instead of creating one: the factory ignores its Context and
 * returns the passed MFEMakeupView instance. The view fills the parent on a black background and
 * is pinned to the parent's top-start through the caller's ConstraintLayout scope and reference.
 */
@Composable
fun MakeUpView(
    layoutScope: ConstraintLayoutScope,
    layoutRef: ConstrainedLayoutReference,
    makeupView: MFEMakeupView,
) {
    AndroidView(
        factory = { context: Context -> makeupView },
        modifier = with(layoutScope) {
            Modifier
                .background(black000000)
                .constrainAs(layoutRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .fillMaxSize()
        })
}

@Composable
fun SelverelArTryOnScreen(viewModel: SelverelARViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // observeAsState gives null while a LiveData holds no value, so the makeup view and the shade
    // card stay absent until their data arrives.
    val showSelverel by viewModel.showSelverel.observeAsState()
    val shadeArr by viewModel.productLookList.observeAsState()

    BackHandler {
        viewModel.navigateBack()
    }

    // The constant key true means this effect starts once when the screen enters composition and
    // is not restarted by recomposition. Its block launches the closure on the remembered scope.
    LaunchedEffect(true) {
        scope.launch(block = SelverelARTryOnScreenSelverelArTryOnScreenClosure2x1x1(viewModel, context))
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (topRef, topBarRef, shadeTopRef, shadeBottomRef) = createRefs()
        // Comparing with true treats a null flag the same as false. The makeup view is added only
        // when the flag is set and the view model also holds a view.
        if (showSelverel == true) {
            val makeupView = viewModel.makeupView
            if (makeupView != null) {
                logDebug("selverel", "Makeup View was not null")
                MakeUpView(layoutScope = this, layoutRef = topRef, makeupView = makeupView)
            }
        }

        BackButton(
            modifier = Modifier.constrainAs(topBarRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            shape = RoundedCornerShape(25),
            onCLick = SelverelARTryOnScreenSelverelArTryOnScreenClosure3x3x1(viewModel)
        )

        // The card appears only once the look list has a value. Its bottom padding falls back to
        // 30 dp when there is no bottom system bar and is otherwise half the bar height, e.g. a 48
        // dp bar gives 24 dp.
        shadeArr?.let {
            SelectShadeCard(
                viewModel = viewModel,
                shadeArr = it,
                layoutScope = this,
                topLayoutRef = shadeTopRef,
                bottomLayoutRef = shadeBottomRef,
                bottomPadding = if (getBottomSystemBarHeight() == 0.dp) 30.dp else getBottomSystemBarHeight() / 2
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectShadeCard(
    viewModel: SelverelARViewModel,
    shadeArr: List<SelverelProductLook>,
    layoutScope: ConstraintLayoutScope,
    topLayoutRef: ConstrainedLayoutReference,
    bottomLayoutRef: ConstrainedLayoutReference,
    bottomPadding: Dp,
) {
    // State 0 (offset 0) is the card's laid-out position and the initial one. State 1 sits
    // expandedSwipeHeight pixels lower, and the offset below pushes the contents down by that
    // amount.
    val anchors: SwipeableState<Int> =
        rememberSwipeableState(initialValue = 0)
    val localDensity = LocalDensity.current
    // 200 dp converted to pixels, used below as the height of the shade list area.
    val offset = with(localDensity) { 200.dp.toPx() }
    // Pixel height of the header row; swipingSwipeHeight below is the pixel height of the photo
    // button row.
    val initialSwipeHeight = with(localDensity) { 55.dp.toPx() }
    val swipingSwipeHeight = with(localDensity) { 110.dp.toPx() }
    // Lower anchor distance in pixels, growing with the bottom padding: 30 dp padding at density 2
    // gives (165 + 30) × 2 = 390 px.
    val expandedSwipeHeight = with(localDensity) { (165.dp + bottomPadding).toPx() }
    val swipeAbleAnchors = mapOf(
        0f to 0,
        expandedSwipeHeight.toFloat() to 1,
    )
    val interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }

    val textValue = remember { mutableStateOf("") }
    val context = LocalContext.current
    val currentShade by viewModel.currentShadeName.observeAsState()


    // Recomputed on every recomposition: underscores become spaces, so "Deep_Red" shows as "Deep
    // Red". While the observed name is null, toString on the null result yields the text "null".
    textValue.value = currentShade?.replace('_', ' ').toString()

    // Full-size layer behind the card, clickable without a ripple. Tapping anywhere on it drags
    // the swipeable offset 600 px downward, toward state 1. It shares its interaction source with
    // the photo-row wrapper below.
    Column(
        modifier = with(layoutScope) {
            Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        anchors.performDrag(600f)
                    }
                )
                .constrainAs(topLayoutRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BackButton(
            modifier = Modifier.padding(start = 16.dp, top = 48.dp),
            shape = RoundedCornerShape(25),
            onCLick = {
                viewModel.navigateBack()
            })
    }

    // This column carries the vertical swipe gesture and is pinned to the parent's bottom. The 10%
    // fractional threshold means a release past a tenth of the way between anchors settles on the
    // other anchor.
    Column(
        modifier = with(layoutScope) {
            Modifier
                .swipeable(
                    state = anchors,
                    anchors = swipeAbleAnchors,
                    orientation = Orientation.Vertical,
                    thresholds = { _, _ ->
                        FractionalThreshold(0.1f)
                    }
                )
                .constrainAs(bottomLayoutRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Shifts all card content down by the current swipe offset rounded to whole pixels, so at
        // state 1 it is pushed down by the full lower anchor distance.
        Column(
            modifier = Modifier.offset {
                IntOffset(
                    x = 0,
                    y = anchors.offset.value.roundToInt()
                )
            }

        ) {
            // Clicks on this wrapper drag the card 600 px down, the same as the full-size layer
            // behind it.
            Column(modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        anchors.performDrag(600f)
                    }
                )
            )
            {
                // The row's callback asks the view model to take a photo with the current Context.
                ButtonRow(Modifier.height(swipingSwipeHeight.toDp.dp)) {
                    viewModel.takePhoto(context)
                }
            }

            Column(
                modifier = Modifier.background(
                    Color.White,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
            ) {
                // The header toggles by comparing the rounded offset with a fixed 400 px. Example:
                // at density 3 with 30 dp padding the lower anchor is 585 px, so a tap there drags
                // by -600 px back toward 0. At offset 0 a tap drags by +600 px.
                Row(
                    modifier = Modifier
                        .height(initialSwipeHeight.toDp.dp)
                        .fillMaxWidth()
                        .clickable(
                            enabled = true,
                            onClick = {
                                // Drags the card back up once it has been moved far enough down, otherwise down
                                val velocity =
                                    if (anchors.offset.value.roundToInt() > 400) -600f else 600f


                                anchors.performDrag(velocity)
                            }
                        ),

                    ) {
                    FuseText(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp)
                            .weight(weight = 2f),
                        text = stringResource(R.string.select_a_shade),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // The arrow follows the same 400 px test. Above it, the vertical scale is 1.5
                    // with 12 dp top padding. At or below it, the vertical scale is -1.5, which
                    // flips the icon upside down, and the 12 dp moves to the bottom.
                    Icon(
                        painterResource(id = R.drawable.outline_expand),
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .scale(1.4f, if (anchors.offset.value.roundToInt() > 400) 1.5f else -1.5f)
                            .padding(
                                start = 40.dp,
                                top = if (anchors.offset.value.roundToInt() > 400) 12.dp else 0.dp,
                                bottom = if (anchors.offset.value.roundToInt() > 400) 0.dp else 12.dp
                            ),
                        tint = black000000
                    )
                }

                // The list area has the fixed 200 dp height from offset. Inside the Box, the shade
                // name is padded 122 dp from the top so it sits beneath the shade buttons drawn in
                // the same Box.
                Column(modifier = Modifier.height(offset.toDp.dp)) {
                    Divider(color = colorEDEDED, thickness = 1.dp)

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        ShadeScrollView(
                            modifier = Modifier.padding(top = 12.dp),
                            viewModel,
                            shadeArr
                        )

                        FuseText(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 122.dp, bottom = 34.dp)
                            , text = textValue.value, fontSize = 16.sp
                        )

                    }
                }
            }
        }
    }

}

/**
 * Up to three shades sit in a plain full-width row, while four or more make the row horizontally
 * scrollable. animated starts true and keeps the first shade drawn large until another shade is
 * tapped. selectedShade starts as a default SelverelProductLook.
 */
@Composable
fun ShadeScrollView(
    modifier: Modifier = Modifier,
    viewModel: SelverelARViewModel,
    shadeArr: List<SelverelProductLook>,
) {
    val animated = remember { mutableStateOf(true) }
    val selectedShade = remember { mutableStateOf(SelverelProductLook()) }
    val haptic = LocalHapticFeedback.current
    val scrollModifier = if (shadeArr.size <= 3) {
        modifier.fillMaxWidth()
    } else {
        modifier
            .horizontalScroll(rememberScrollState())
            .fillMaxWidth()
    }

    Row(
        modifier = scrollModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box(
            modifier = Modifier
        ) {
            // Buttons share one Box and are spread out by a start padding of index × 78 dp, so the
            // third shade starts at 156 dp. shadeArr[0] is only read inside the loop, so an empty
            // list draws nothing and never indexes it.
            shadeArr.forEachIndexed { index, it ->
                val shadeButtonModifier = Modifier
                    .padding(start = (index * 78).dp, top = 4.dp)
                // isSmall is false, giving a large button, for the first shade while animated is
                // still true and for the shade equal to selectedShade. Every other shade is drawn
                // small.
                FuseCircularSelverelShadeButton(
                    modifier = shadeButtonModifier,
                    color = viewModel.mfeShadeToComposeColour(it.look),
                    isSmall = !if (animated.value && (it == shadeArr[0])) true else selectedShade.value == it,
                    onClick = {
                        onShadeSelected(
                            it, shadeArr, viewModel, haptic, animated, selectedShade
                        )
                    }
                )
                // Logs each look on every composition of the row.
                logDebug("SelverelTryOn Screen ShadeScrollView", it.toString())
            }
        }
    }
}

/**
 * Handles a tap on a shade button and updates the state that ShadeScrollView reads to size its
 * buttons.
 */
private fun onShadeSelected(
    shade: SelverelProductLook,
    shadeArr: List<SelverelProductLook>,
    viewModel: SelverelARViewModel,
    haptic: HapticFeedback,
    animated: MutableState<Boolean>,
    selectedShade: MutableState<SelverelProductLook>,
) {
    // A tap on the first shade while animated is still true returns here, so that shade, already
    // shown large, triggers no makeup call and no haptic.
    if (shade == shadeArr[0] && animated.value) return

    // Clearing animated before the selection changes stops the first shade from being forced
    // large. After that, the look is applied, the shade name is handed to the view model, and a
    // long-press haptic plays.
    animated.value = false
    selectedShade.value = shade
    viewModel.applyMakeup(shade.look)
    viewModel.setCurrentShadeName(shade.shadeName)
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
}
