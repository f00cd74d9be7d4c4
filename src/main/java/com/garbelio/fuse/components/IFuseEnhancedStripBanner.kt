/*
 * Declares an empty interface, so implementers inherit no members.
 */
package com.garbelio.fuse.components

interface IFuseEnhancedStripBanner
