/*
 * Brand checks compare against a fixed VERY_IE brand, so only isVeryIe returns true.
 */
package com.garbelio.domain.utils

inline val brand: BuildBrand get() = BuildBrand.VERY_IE
inline val isLittlewoods: Boolean get() = brand == BuildBrand.LW
inline val isVery: Boolean get() = brand == BuildBrand.VERY
fun isVeryIe(): Boolean = brand == BuildBrand.VERY_IE
