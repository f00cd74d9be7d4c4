/*
 * Builds the app's color constants as top-level Compose Color values, most of them by passing hex
 * strings to HexToJetpackColor, laid out in runs of nine, one run of ten and a few single values.
 * Later values re-expose chosen entries as aliases and aliases of aliases, some of which make
 * file-private colors reachable from other files. Three public values are read through
 * ColorVeryKt, which itself reads from this file. A file's top-level values are set in declaration
 * order, so every alias has to stay below the value it names.
 */
package com.garbelio.fuse.theme

import androidx.compose.ui.graphics.Color
import com.garbelio.fuse.utils.HexToJetpackColor

val color3C3C3C = HexToJetpackColor.toColor("3C3C3C")

val color333333 = HexToJetpackColor.toColor("333333")
val color999999 = HexToJetpackColor.toColor("999999")
val colorD91218 = HexToJetpackColor.toColor("D91218")

val colorFFF7FD = HexToJetpackColor.toColor("FFF7FD")

/**
 * Every value in this run must stay public because ColorVeryKt copies each of the nine, and a
 * private top-level value cannot be seen outside this file.
 */
val colorA8005D = HexToJetpackColor.toColor("A8005D")
val colorB60064 = HexToJetpackColor.toColor("B60064")
val colorC3006C = HexToJetpackColor.toColor("C3006C")
val colorD10073 = HexToJetpackColor.toColor("D10073")
val colorDE007B = HexToJetpackColor.toColor("DE007B")
val colorFB289C = HexToJetpackColor.toColor("FB289C")
val colorF96EBB = HexToJetpackColor.toColor("F96EBB")
val colorFAB2DA = HexToJetpackColor.toColor("FAB2DA")
val colorFEF3F9 = HexToJetpackColor.toColor("FEF3F9")

/**
 * These runs mix private and public values, so other files can reach a private shade only through
 * one of the public aliases further down, for example color006700 through color006700Alias.
 */
private val color5E1D5D = HexToJetpackColor.toColor("5E1D5D")
private val color661F65 = HexToJetpackColor.toColor("661F65")
private val color6E226C = HexToJetpackColor.toColor("6E226C")
private val color752474 = HexToJetpackColor.toColor("752474")
val color7D277B = HexToJetpackColor.toColor("7D277B")
private val colorBA3CB8 = HexToJetpackColor.toColor("BA3CB8")
private val colorD178D0 = HexToJetpackColor.toColor("D178D0")
private val colorE6B7E5 = HexToJetpackColor.toColor("E6B7E5")
private val colorFBF4FB = HexToJetpackColor.toColor("FBF4FB")

private val color204B13 = HexToJetpackColor.toColor("204B13")
private val color1A520F = HexToJetpackColor.toColor("1A520F")
private val color13590A = HexToJetpackColor.toColor("13590A")
private val color0A6005 = HexToJetpackColor.toColor("0A6005")
private val color006700 = HexToJetpackColor.toColor("006700")
private val color0EB528 = HexToJetpackColor.toColor("0EB528")
private val color41DF72 = HexToJetpackColor.toColor("41DF72")
private val color99E3BC = HexToJetpackColor.toColor("99E3BC")
private val colorE4F4EE = HexToJetpackColor.toColor("E4F4EE")

private val color374F7C = HexToJetpackColor.toColor("374F7C")
private val color3A5587 = HexToJetpackColor.toColor("3A5587")
private val color3C5C93 = HexToJetpackColor.toColor("3C5C93")
private val color3F629E = HexToJetpackColor.toColor("3F629E")
private val color4169AA = HexToJetpackColor.toColor("4169AA")
private val color618FC6 = HexToJetpackColor.toColor("618FC6")
private val color8CB4D7 = HexToJetpackColor.toColor("8CB4D7")
private val colorB8D4E8 = HexToJetpackColor.toColor("B8D4E8")
private val colorE5F1F7 = HexToJetpackColor.toColor("E5F1F7")

private val color95231D = HexToJetpackColor.toColor("95231D")
private val colorA51F1B = HexToJetpackColor.toColor("A51F1B")
private val colorB61A19 = HexToJetpackColor.toColor("B61A19")
private val colorC71617 = HexToJetpackColor.toColor("C71617")
/**
 * Parses the same string as colorD91218, so the two compare equal, but the alias chains below
 * start from this value rather than from colorD91218.
 */
val colorD91218Alt = HexToJetpackColor.toColor("D91218")
private val colorF3393D = HexToJetpackColor.toColor("F3393D")
private val colorF97375 = HexToJetpackColor.toColor("F97375")
private val colorFDB0B0 = HexToJetpackColor.toColor("FDB0B0")
private val colorFFEFEF = HexToJetpackColor.toColor("FFEFEF")

private val color634616 = HexToJetpackColor.toColor("634616")
private val color6C4B11 = HexToJetpackColor.toColor("6C4B11")
private val color76510C = HexToJetpackColor.toColor("76510C")
private val color805706 = HexToJetpackColor.toColor("805706")
private val color8B5D00 = HexToJetpackColor.toColor("8B5D00")
private val colorD5900A = HexToJetpackColor.toColor("D5900A")
private val colorEDB346 = HexToJetpackColor.toColor("EDB346")
private val colorEFD098 = HexToJetpackColor.toColor("EFD098")
private val colorF9F1E3 = HexToJetpackColor.toColor("F9F1E3")

private val color003FB2 = HexToJetpackColor.toColor("003FB2")
private val color0048CB = HexToJetpackColor.toColor("0048CB")
private val color0051E4 = HexToJetpackColor.toColor("0051E4")
val color0059FD = HexToJetpackColor.toColor("0059FD")
private val color1769FF = HexToJetpackColor.toColor("1769FF")
private val color4A8CFF = HexToJetpackColor.toColor("4A8CFF")
private val color7EAEFF = HexToJetpackColor.toColor("7EAEFF")
val colorB2CFFF = HexToJetpackColor.toColor("B2CFFF")
private val colorE5EFFF = HexToJetpackColor.toColor("E5EFFF")

val color212121 = HexToJetpackColor.toColor("212121")
val color545454 = HexToJetpackColor.toColor("545454")
val color6E6E6E = HexToJetpackColor.toColor("6E6E6E")
val color878787 = HexToJetpackColor.toColor("878787")
val colorA0A0A0 = HexToJetpackColor.toColor("A0A0A0")
val colorBABABA = HexToJetpackColor.toColor("BABABA")
val colorD3D3D3 = HexToJetpackColor.toColor("D3D3D3")
val colorEDEDED = HexToJetpackColor.toColor("EDEDED")
val colorF6F6F6 = HexToJetpackColor.toColor("F6F6F6")
val colorFAFAFA = HexToJetpackColor.toColor("FAFAFA")

val black000000 = HexToJetpackColor.toColor("000000")
val white = HexToJetpackColor.toColor("FFFFFF")

// Read from ColorVeryKt, whose values in turn come from the colors above
val colorVeryA8005D = colorVeryA8005DCopy
val colorVeryDE007B = colorVeryDE007BCopy
val colorVeryFEF3F9 = colorVeryFEF3F9Copy

/**
 * Each trio of aliases takes the first, fifth and ninth value of one run above, for example
 * A8005D, DE007B and FEF3F9.
 */
private val colorA8005DAlias = colorA8005D
private val colorDE007BAlias = colorDE007B
private val colorFEF3F9Alias = colorFEF3F9

private val color204B13Alias = color204B13
val color006700Alias = color006700
private val colorE4F4EEAlias = colorE4F4EE

private val color374F7CAlias = color374F7C
val color4169AAAlias = color4169AA
private val colorE5F1F7Alias = colorE5F1F7

private val color95231DAlias = color95231D
val colorD91218AltAlias = colorD91218Alt
private val colorFFEFEFAlias = colorFFEFEF

val color634616Alias = color634616
private val color8B5D00Alias = color8B5D00
private val colorF9F1E3Alias = colorF9F1E3

private val color003FB2Alias = color003FB2
val color1769FFAlias = color1769FF
val colorE5EFFFAlias = colorE5EFFF

/**
 * This second alias level changes only visibility, and each value still resolves to its root
 * color. For example, colorE4F4EE and colorE4F4EEAlias are private, so colorE4F4EEAliasAlias is
 * the only way other files reach that color.
 */
private val color204B13AliasAlias = color204B13Alias
val color006700AliasAlias = color006700Alias
val colorE4F4EEAliasAlias = colorE4F4EEAlias

private val color374F7CAliasAlias = color374F7CAlias
val color4169AAAliasAlias = color4169AAAlias
val colorE5F1F7AliasAlias = colorE5F1F7Alias

private val color95231DAliasAlias = color95231DAlias
val colorD91218AltAliasAlias = colorD91218AltAlias
val colorFFEFEFAliasAlias = colorFFEFEFAlias

private val color634616AliasAlias = color634616Alias
val color8B5D00AliasAlias = color8B5D00Alias
val colorF9F1E3AliasAlias = colorF9F1E3Alias

/**
 * whiteAliasAlias reaches white through the private whiteAlias, and both end at the same value as
 * the already public white.
 */
private val colorF6F6F6Alias = colorF6F6F6
private val colorFAFAFAAlias = colorFAFAFA
private val whiteAlias = white
val colorD3D3D3Alias = colorD3D3D3
val whiteAliasAlias = whiteAlias

/**
 * Built with the Color(Long) constructor instead of the hex parser; Compose reads that long as
 * ARGB, so the leading FF byte makes it fully opaque.
 */
val colorLiteral = Color(0xFF121212)

private val color1769FFAliasAlias = color1769FFAlias

/**
 * The only string here with eight hex digits; every other parser call passes six.
 */
val colorCC000000 = HexToJetpackColor.toColor("CC000000")

val brown500 = HexToJetpackColor.toColor("795548")
