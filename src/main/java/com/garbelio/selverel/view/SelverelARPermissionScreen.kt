/*
 * Shows a permission flow as two full-screen black panels: a get-ready panel with a sample photo
 * and a start button, and an access-required panel that opens this app's system settings page.
 * SelverelPermissionScreen is the entry point. It hides the toolbar through the view model, tints
 * the status bar, and keeps three remembered flags that decide which panel is visible. On each
 * composition while showAccessRequired is set, the incoming PermissionState resets the two panel
 * flags, and AnimatedVisibility fades or slides each panel in and out. Both panels only report
 * back and button taps through their callbacks and hold no state of their own.
 */
package com.garbelio.selverel.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.utils.getDPOfScreenPercentage
import com.garbelio.selverel.R
import com.garbelio.selverel.viewmodel.SelverelARPermissionsViewModel
import kotlinx.coroutines.launch

/**
 * Stateless panel whose vertical order comes entirely from ConstraintLayout references. Each
 * constrainAs block is built from the reference of another child: backRef for the image, imageRef
 * for the title, titleRef for the body and bodyRef for the path. Renaming or dropping one
 * reference therefore moves every element anchored after it, not just one item.
 */
@Composable
fun SelverelAccessRequiredScreen(
    backOnClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    ConstraintLayout(
        modifier = Modifier
            .background(black000000)
            .fillMaxSize()

    ) {
        // There is one reference per child. Each child's constraint block takes another child's
        // reference, so all of them must come from this same ConstraintLayout scope.
        val (titleRef, imageRef, bodyRef, pathRef, buttonRef, backRef) = createRefs()
        Icon(
            imageVector = Icons.Outlined.ArrowBack,
            contentDescription = stringResource(id = R.string.back_button),
            modifier = Modifier
                .constrainAs(backRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)

                }
                .clickable(
                    onClick = SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x2x1(backOnClick)
                )
        )

        Image(
            painter = painterResource(R.drawable.selverel_access_required),
            contentDescription = stringResource(R.string.camera_access_required),
            modifier = Modifier
                .constrainAs(imageRef, SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x3x1(backRef))
                .height(72.dp)
                .width(72.dp)
        )

        FuseText(
            modifier = Modifier
                .constrainAs(titleRef, SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x4x1(imageRef)),
            text = stringResource(R.string.camera_access_required),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        FuseText(
            modifier = Modifier
                .constrainAs(bodyRef, SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x5x1(titleRef))
                .padding(
                    start = 20.dp,
                    end = 20.dp
                ),
            text = stringResource(id = R.string.to_try_on_this_item),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        FuseText(
            modifier = Modifier
                .constrainAs(pathRef, SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x6x1(bodyRef))
                .padding(
                    start = 20.dp,
                    end = 20.dp
                ),
            text = stringResource(id = R.string.camera_permission_path),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // Both sizes come from getDPOfScreenPercentage, so they scale with the screen instead of
        // being fixed dp. The 7 becomes spacing inside the button's constraint block, while the 89
        // sets its width; the boolean argument differs between the two calls.
        val buttonSpacing = getDPOfScreenPercentage(7F, true)
        val buttonWidth = getDPOfScreenPercentage(89F, false)
        FuseButton(
            modifier = Modifier
                .width(buttonWidth)
                .height(56.dp)
                .constrainAs(buttonRef, SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x7x1(buttonSpacing)),
            onClick = SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x8x1(onClick),
            buttonText = stringResource(R.string.open_settings),
            buttonType = FuseButton.PRIMARY,
            textSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The default no-op callbacks let this preview render without a view model or any navigation.
 */
@Composable
@Preview
fun SelverelGetReadyToPose(
    backOnClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(black000000)
    ) {
        val (titleRef, backRef, photoRef, bodyRef, buttonRef) = createRefs()
        Icon(
            imageVector = Icons.Outlined.ArrowBack,
            contentDescription = stringResource(id = R.string.back_button),
            modifier = Modifier
                .constrainAs(backRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clickable(
                    onClick = SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x2x1(backOnClick)
                )
        )

        // The title and photo spacings are computed during composition and passed into the
        // constraint blocks. The gaps therefore track screen size in the same way as the photo's
        // 58 and 89 percent dimensions.
        val titleSpacing = getDPOfScreenPercentage(6F, true)
        FuseText(
            modifier = Modifier
                .constrainAs(titleRef, SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x3x1(titleSpacing)),
            text = stringResource(id = R.string.get_ready_to_pose),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        val photoSpacing = getDPOfScreenPercentage(3F, true)
        val photoWidth = getDPOfScreenPercentage(89F, false)
        Image(
            painter = painterResource(id = R.drawable.selverel_permission_photo),
            contentDescription = stringResource(id = R.string.makeup_try_on_example),
            modifier = Modifier
                .height(getDPOfScreenPercentage(58F, true))
                .width(photoWidth)
                .constrainAs(photoRef, SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x4x1(titleRef, photoSpacing))
        )

        FuseText(
            modifier = Modifier
                .constrainAs(bodyRef, SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x5x1(photoRef))
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.very_needs_access),
            textAlign = TextAlign.Center
        )

        // Padding is applied after fillMaxWidth, so the button spans the full width less 16dp on
        // each side. It is anchored only to the parent's bottom and start.
        FuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .constrainAs(buttonRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            onClick = SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x7x1(onClick),
            buttonText = stringResource(R.string.start_now),
            buttonType = FuseButton.PRIMARY
        )
    }
}

/**
 * This is the only stateful composable here. It needs the view model for the toolbar, back
 * navigation and the start-button coroutine, and it takes the current PermissionState from the
 * caller, which picks the visible panel.
 */
@Composable
fun SelverelPermissionScreen(
    viewModel: SelverelARPermissionsViewModel,
    state: PermissionState
) {
    // remove toolbar
    val systemUiController = rememberSystemUiController()
    // Keyed on a constant, this runs once when the screen enters composition and is not repeated
    // on recomposition. It hides the toolbar and matches the status bar to the panels' black
    // background.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(showToolbar = false)
        )
        systemUiController.setStatusBarColor(
            color = black000000
        )
    }

    val coroutineScope = rememberCoroutineScope()
    // These flags use remember, so they survive recomposition. They are recreated as true, true
    // and false if this composable leaves and re-enters composition.
    val showAccessRequired = remember { mutableStateOf(true) }
    val showGetReady = remember { mutableStateOf(true) }
    val showSettings = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // handle back events
    BackHandler {
        // While this screen is composed, the system back press is intercepted and routed here, the
        // same as the back icons in both panels.
        viewModel.navigateBack()
    }

    // This block runs on every composition while showAccessRequired is true and writes the flags
    // directly. With Unknown, the get-ready panel shows and settings hides; with Denied it is the
    // reverse; any other state leaves both flags unchanged. Once showAccessRequired is false,
    // later state changes no longer move the panels.
    if (showAccessRequired.value) {
        when (state) {
            PermissionState.Unknown -> {
                showGetReady.value = true
                showSettings.value = false
            }
            PermissionState.Denied -> {
                showGetReady.value = false
                showSettings.value = true
            }
            else -> {}
        }
    }

    // Read here so the slide offsets below can convert 40dp to pixels; at a density of 2.0 that is
    // 80px.
    val density = LocalDensity.current

    AnimatedVisibility(
        visible = showGetReady.value,
        enter = fadeIn(initialAlpha = 0.3f),
        exit = fadeOut()
    ) {
        // The start button launches a coroutine whose block is built from the view model and all
        // three flag holders. The holders themselves are passed, not their current values, so the
        // block works on the same state the two AnimatedVisibility calls read.
        SelverelGetReadyToPose(
            backOnClick = {
                viewModel.navigateBack()
            },
            onClick = {
                coroutineScope.launch(
                    block = ModifaceARPermissionScreenModifacePermissionScreenClosure3x2x1x1(
                        viewModel,
                        showAccessRequired,
                        showGetReady,
                        showSettings
                    )
                )
            }
        )
    }

    // Enters by sliding in from 40dp to the right while fading up from 30 percent opacity. Exits
    // by sliding 40dp to the right while fading out.
    AnimatedVisibility(
        visible = showSettings.value,
        enter = slideInHorizontally(initialOffsetX = { with(density) { 40.dp.roundToPx() } }) + fadeIn(initialAlpha = 0.3f),
        exit = slideOutHorizontally(targetOffsetX = { with(density) { 40.dp.roundToPx() } }) + fadeOut()
    ) {
        // Open settings builds an app-details settings intent for this package from the package
        // scheme and context.packageName. It then calls navigateBack immediately, without waiting
        // for the settings activity to return.
        SelverelAccessRequiredScreen(
            backOnClick = {
                viewModel.navigateBack()
            },
            onClick = {
                context.startActivity(
                    Intent(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                )
                viewModel.navigateBack()
            }
        )
    }
}
