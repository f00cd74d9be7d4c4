/*
 * A two-value choice between a leading and a trailing position.
 */
package com.garbelio.fuse.components

enum class Ellipse {
    Leading,
    Trailing,
}
