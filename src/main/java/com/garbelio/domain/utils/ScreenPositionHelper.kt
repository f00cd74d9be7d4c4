package com.garbelio.domain.utils

/**
 * Helper function that turns zero-indexed positions into a one-indexed string like 1/15
 *
 * @param screenPos, the screen position of the current item. Zero indexed
 * @param totalPos, the last position in the screen. Zero indexed
 *
 * @return A string of (screenPos + 1)/(totalPos + 1) like 1/15
 */
fun createScreenPos(screenPos: Int, totalPos: Int): String = "${screenPos + 1}/${totalPos + 1}"
