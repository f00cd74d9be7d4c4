package com.garbelio.fuse.components

internal enum class Ellipse {
    Leading,
    Trailing,
}
