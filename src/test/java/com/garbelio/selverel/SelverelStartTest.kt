/*
 * Drives the AR try-on from a launched product page. startTryOn signs in a returning user, opens
 * the product deep link and waits for its WebView. It then calls the bridge's presentAR with a
 * JSON payload holding two shades and answers the camera permission request with either result.
 * The granted test checks that the try-on screen's view model lists the payload's shades in order,
 * selects the first one, and that the shutter writes an image into MediaStore. The refused test
 * checks that the modal stays on selverel_screen and shows the permission message.
 */
package com.garbelio.selverel

import android.Manifest
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.garbelio.login.AccountFromTheStart
import com.garbelio.selverel.viewmodel.SelverelARViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job D6 from the start: presentAR on a product page opens the AR try-on, the camera permission decides the way on. */
@RunWith(RobolectricTestRunner::class)
class SelverelStartTest : AccountFromTheStart() {
    /**
     * Two EANs each map to one lipstick shade with a colour, and productData lists the same EANs
     * with their shade names; the granted test expects the shades in this order, Ruby then Coral.
     */
    private val presentAR = """{"ar": "true",
        "data": {"cmsVersion": "1", "products": {
            "5000000000001": {"lipstick": {"Ruby": {"color": "#C0182F"}}},
            "5000000000002": {"lipstick": {"Coral": {"color": "#F06A4E"}}}}},
        "productData": {"brand": "Glow", "productName": "Matte Lipstick", "price": "12.00", "wasPrice": "", "amountSaved": "",
            "reviewScore": "4.5", "eans": [{"ean": "5000000000001", "sku": "L1", "shadeName": "Ruby", "stock": "5"},
                {"ean": "5000000000002", "sku": "L2", "shadeName": "Coral", "stock": "3"}]}}"""

    /** The product page hands in its makeup data; the app asks for the camera once the user starts. */
    private fun startTryOn(granted: Boolean) {
        returningUser()
        launch("veryie://shop/red-dress.prd")
        until { webViews().any { shadowOf(it).lastLoadedUrl.orEmpty().contains("red-dress.prd") } }
        // If more than one WebView has loaded the product page, last picks the latest match in
        // webViews() order, and presentAR is called on that page's bridge.
        bridge(webViews().last { shadowOf(it).lastLoadedUrl.orEmpty().contains("red-dress.prd") }).presentAR(presentAR)
        val modal = activity.navigationRepository.modalNavController!!
        // The wait covers the modal route, the visible button and a RESUMED back stack entry, so
        // the click lands on the settled screen.
        until { modalRoute() == "selverel_screen" && seen("Start now") && modal.currentBackStackEntry!!.lifecycle.currentState == Lifecycle.State.RESUMED }
        compose.onNodeWithText("Start now").performClick()
        // The request is read only after it names CAMERA, so request below is known to be present.
        until { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        val request = shadowOf(activity).lastRequestedPermission
        // The shadow app's permission state is set before the result is delivered, so a later
        // permission check agrees with that result.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA) else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result reuses the request's own code and permission list, so the activity matches it
        // to the request it made.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun grantedCameraOpensTheTryOnWithTheProductsShadesAndSavesThePhoto() {
        startTryOn(granted = true)
        until { modalRoute() == "selverel_try_on_screen" && seen("Select a shade") }
        val tryOn = viewModel<SelverelARViewModel>("selverel_try_on_screen", modal = true)
        // Shade names come from productData's eans in payload order.
        assertEquals(listOf("Ruby", "Coral"), tryOn.productLookList.value!!.map { it.shadeName })
        // Ruby, the first shade, is expected to be selected and shown.
        until { tryOn.currentShadeName.value == "Ruby" && seen("Ruby") }

        compose.onNodeWithContentDescription("Take photo").performClick()
        // The test passes once the MediaStore images table has at least one row; moveToFirst is
        // false on an empty cursor.
        until {
            app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.moveToFirst() }
        }
    }

    @Test
    fun refusedCameraStaysOnThePermissionScreen() {
        startTryOn(granted = false)
        until { seen("Camera access required") }
        // A denied camera leaves the modal on the permission screen instead of moving on to the
        // try-on route.
        assertTrue(modalRoute() == "selverel_screen")
    }
}
