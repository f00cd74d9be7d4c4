// Stand-in for the makeup engine's MFEMakeupProductInfoParser (com.selverel.mfemakeupkit.utils, not to be had),
// written from the app's SelverelARRepository, which hands it the product's AR data as JSON:
// {"products": {"<upc>": {"<category>": {"<shade>": {"color": "#RRGGBB" or an int,
//   "dynamicColorParameters": {"sceneBrightnessInfluence": 0.5} (optional)}}}}, "cmsVersion": "..."}.
// Each upc and category gives a product info, each shade in it a shade whose makeup layer can be applied to a look.
package com.selverel.mfemakeupkit.utils

import android.graphics.Color
import com.selverel.mfemakeupkit.effects.MFEMakeupDynamicColorParams
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupLook
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct
import org.json.JSONObject

object MFEMakeupProductInfoParser {
    class Result(val productInfoList: List<ProductInfo>)

    class ProductInfo(val upc: String, val category: String, val shadeInfoList: List<ShadeInfo>)

    class ShadeInfo(val makeupLayer: MFEMakeupLayer) {
        /** Adds this shade's layer to [look] under [category], first taking off that category's layers if [replace]. */
        fun applyToLook(look: MFEMakeupLook, category: String, replace: Boolean) {
            if (replace) look.layers.removeAll { it.first == category }
            look.layers.add(category to makeupLayer)
        }
    }

    fun parse(json: String): Result {
        val products = JSONObject(json).getJSONObject("products")
        val infos = products.keys().asSequence().flatMap { upc ->
            val categories = products.getJSONObject(upc)
            categories.keys().asSequence().map { category ->
                val shades = categories.getJSONObject(category)
                ProductInfo(upc, category, shades.keys().asSequence().map { shadeInfo(shades.getJSONObject(it)) }.toList())
            }
        }
        return Result(infos.toList())
    }

    private fun shadeInfo(params: JSONObject): ShadeInfo {
        val color = params.get("color").toString().let { if (it.startsWith("#")) Color.parseColor(it) else it.toDouble().toInt() }
        val dynamic = params.optJSONObject("dynamicColorParameters")?.let {
            MFEMakeupDynamicColorParams().apply { sceneBrightnessInfluence = it.optDouble("sceneBrightnessInfluence", 0.0).toFloat() }
        }
        return ShadeInfo(MFEMakeupLayer(MFEMakeupProduct(color, dynamic)))
    }
}
