// Stand-in for the makeup engine's MFEMakeupRenderingParameters (com.selverel.mfemakeupkit.data, not to be had):
// whether the engine shows the camera frame without the look.
package com.selverel.mfemakeupkit.data

class MFEMakeupRenderingParameters(val showOriginal: Boolean)
