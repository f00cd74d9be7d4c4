/*
 * Holds the latest try-on response and turns it into product looks for the makeup kit.
 * updateSelverelData stores the response and rebuilds the list at once. The response's data object
 * is serialized to JSON and parsed by the kit's product info parser. Each parsed shade then
 * becomes a look, joined to the matching EAN entry and the product fields. The stored response is
 * lateinit, so getShadeByEan, productData and setSelverelProductLooks need updateSelverelData to
 * have run first.
 */
package com.garbelio.selverel.repository

import com.selverel.mfemakeupkit.effects.MFEMakeupDynamicColorParams
import com.selverel.mfemakeupkit.effects.MFEMakeupLook
import com.selverel.mfemakeupkit.utils.MFEMakeupProductInfoParser
import com.garbelio.selverel.model.ArData
import com.garbelio.selverel.model.EanObj
import com.garbelio.selverel.model.SelverelProductData
import com.garbelio.selverel.model.SelverelProductLook
import com.garbelio.selverel.model.SelverelResponse
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.module.ServicesModule

import javax.inject.Singleton

@Singleton
class SelverelARRepository : ISelverelARRepository {

    /**
     * Set only by updateSelverelData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selverelDataObject: SelverelResponse

    private val productLookList: ArrayList<SelverelProductLook> = arrayListOf()

    /**
     * Returns the backing list itself as a read-only view, so holders see it cleared and refilled
     * on every update.
     */
    override val selverelProductLooks: List<SelverelProductLook>
        get() = productLookList

    /**
     * Scans the EANs in order and returns the first match's shade name; with no match it falls
     * back to the product name, so an unknown EAN yields productName.
     */
    override fun getShadeByEan(ean: String): String {
        selverelDataObject.productData.eans.forEach {
            if (it.ean == ean) {
                return it.shadeName
            }
        }
        return selverelDataObject.productData.productName
    }

    override fun setSelverelProductLooks() {
        var ParserResult: MFEMakeupProductInfoParser.Result?
        try {
            val data = selverelDataObject.data
            // A serialization failure is logged and yields an empty payload instead of aborting
            // the rebuild.
            val mlsPayloadRaw = try {
                ServicesModule.provideJsonParser().adapter(ArData::class.java).toJson(data)
            } catch (e: Exception) {
                logError(ArData::class.java.simpleName, Exception("Data object to string error: $data"))
                ""
            }
            logDebug("selverelAR", mlsPayloadRaw)
            ParserResult = MFEMakeupProductInfoParser.parse(mlsPayloadRaw)

        } catch (e: Exception) {
            logError(logTag(), e)
            // Any failure in serializing or parsing leaves the result null, so the list below ends
            // up empty.
            ParserResult = null
        }

        // Cleared before refilling so looks from an earlier response never remain, even when
        // parsing failed.
        productLookList.clear()
        ParserResult?.let { result ->
            result.productInfoList.forEach { productInfo ->

                val beautyCategory = productInfo.category

                productInfo.shadeInfoList.forEach { shadeInfo ->
                    val makeupLook = MFEMakeupLook()
                    try {
                        shadeInfo.makeupLayer.product.dynamicColorParameters?.let { dynamicColorParameters ->
                            val dyn = MFEMakeupDynamicColorParams()

                            dyn.sceneBrightnessInfluence = 0.25f
                        }
                    } catch (e: Exception) {
                        logDebug("Selverel Repository", e.toString())
                    }


                    shadeInfo.applyToLook(makeupLook, beautyCategory, true)

                    // Placeholder with empty fields, used when no EAN entry matches the product's
                    // UPC; if several match, the last one wins.
                    var eanObj: EanObj = EanObj("", "", "", "")

                    selverelDataObject.productData.eans.forEach { ean ->
                        if (ean.ean == productInfo.upc) {
                            eanObj = ean
                        }
                    }

                    // One look is added per shade, so a product with three shades adds three looks
                    // that share the same UPC and EAN data.
                    productLookList.add(
                        SelverelProductLook(
                            productInfo.upc,
                            eanObj.sku,
                            eanObj.shadeName,
                            eanObj.stock,
                            selverelDataObject.productData.brand,
                            selverelDataObject.productData.productName,
                            selverelDataObject.productData.price,
                            selverelDataObject.productData.wasPrice,
                            selverelDataObject.productData.amountSaved,
                            selverelDataObject.productData.reviewScore,
                            makeupLook
                        )
                    )

                }
            }

            logDebug("selverel", "look list: $productLookList")
        }
    }

    override val productData: SelverelProductData
        get() = selverelDataObject.productData

    /**
     * Rebuilding right after storing keeps the look list in step with the current response.
     */
    override fun updateSelverelData(data: SelverelResponse) {
        selverelDataObject = data
        this.setSelverelProductLooks()
    }
}
