/*
 * Enumerates two skeleton kinds, ProductImage and WideImage, which carry no data.
 */
package com.garbelio.fuse.commonui

enum class SkeletonType {
    ProductImage, WideImage
}
