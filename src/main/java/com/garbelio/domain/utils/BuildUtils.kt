package com.garbelio.domain.utils

inline val brand: BuildBrand get() = BuildBrand.VERY_IE
inline val isLittlewoods: Boolean get() = brand == BuildBrand.LW
inline val isVery: Boolean get() = brand == BuildBrand.VERY
inline val isVeryIe: Boolean get() = brand == BuildBrand.VERY_IE
