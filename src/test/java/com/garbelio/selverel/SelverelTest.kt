package com.garbelio.selverel

import android.Manifest
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.selverel.model.SelverelResponse
import com.garbelio.selverel.module.OnBoardingModule
import com.garbelio.selverel.repository.SelverelEngineRepository
import com.garbelio.selverel.viewmodel.SelverelARViewModel
import com.garbelio.services.module.ServicesModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job D6: the AR try-on with a product's shades (the makeup data presentAR hands in) and its photo saved to MediaStore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class SelverelTest {
    private val presentAR = """{"ar": "true",
        "data": {"cmsVersion": "1", "products": {
            "5000000000001": {"lipstick": {"Ruby": {"color": "#C0182F"}}},
            "5000000000002": {"lipstick": {"Coral": {"color": "#F06A4E"}}}}},
        "productData": {"brand": "Glow", "productName": "Matte Lipstick", "price": "12.00", "wasPrice": "", "amountSaved": "",
            "reviewScore": "4.5", "eans": [{"ean": "5000000000001", "sku": "L1", "shadeName": "Ruby", "stock": "5"},
                {"ean": "5000000000002", "sku": "L2", "shadeName": "Coral", "stock": "3"}]}}"""

    @Test
    fun tryOnShowsTheProductsShadesAndSavesTheCapturedPhoto() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val navigation = NavigationRepository()
        val arRepository = OnBoardingModule().provideSelverelRepository()
        arRepository.updateSelverelData(ServicesModule.provideJsonParser().adapter(SelverelResponse::class.java).fromJson(presentAR)!!)
        val engineRepository = SelverelEngineRepository(navigation).apply { setActivityContext(activity) }
        val model = SelverelARViewModel(arRepository, engineRepository, navigation)
        assertEquals(listOf("Ruby", "Coral"), model.productLookList.value!!.map { it.shadeName })

        model.initialiseEngine()
        model.startSelverel(activity)
        assertEquals(true, model.showSelverel.value)
        assertEquals("Ruby", model.currentShadeName.value)
        assertTrue(engineRepository.isSelverelActive)

        model.takePhoto(activity)
        ShadowLooper.idleMainLooper()
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("image/jpeg", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)))
            assertTrue(it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).endsWith(".jpg"))
        }
    }
}
