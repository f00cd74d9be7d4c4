// Stand-in for the makeup engine's effects (com.selverel.mfemakeupkit.effects, not to be had): a look is the makeup
// layers applied to it, each with its beauty category and its product (colour and optional dynamic colour parameters).
package com.selverel.mfemakeupkit.effects

class MFEMakeupLook {
    internal val layers = ArrayList<Pair<String, MFEMakeupLayer>>()

    val lipLayers: List<MFEMakeupLayer>
        get() = layers.filter { it.first.startsWith("lip", ignoreCase = true) }.map { it.second }
}

class MFEMakeupLayer(val product: MFEMakeupProduct)

class MFEMakeupProduct(val color: Int, val dynamicColorParameters: MFEMakeupDynamicColorParams?)

class MFEMakeupDynamicColorParams {
    var sceneBrightnessInfluence = 0f
}
