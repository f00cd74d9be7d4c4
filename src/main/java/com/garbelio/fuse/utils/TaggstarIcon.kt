/*
 * Maps string codes, each held by one enum constant, to drawable resource IDs. The companion
 * lookup compares the raw string with each constant's code.
 */
package com.garbelio.fuse.utils

import com.garbelio.fuse.R

enum class TaggstarIcon(private val code: String) {
    CAP("CAP"),
    QP("QP"),
    QPH("QPH"),
    SLVA("SLVA"),
    SLVB("SLVB"),
    SLVP("SLVP"),
    RAP("RAP"),
    LPSP("LPSP"),
    LPMS("LPMS"),
    LPMP("LPMP"),
    ATB("ATB"),
    RV5S("RV5S"),
    RVPC("RVPC"),
    BNR("BNR");

    companion object {
        // Unknown or null codes fall back to the default icon.
        fun drawableForCode(code: String?) = when (code) {
            // Matching is exact and case-sensitive, so "cap" falls to the default. Several codes
            // share one drawable; for example, CAP, SLVA and RAP all map to R.drawable.g.
            CAP.code -> R.drawable.g
            QP.code -> R.drawable.e
            QPH.code -> R.drawable.i
            SLVA.code -> R.drawable.g
            SLVB.code -> R.drawable.p
            SLVP.code -> R.drawable.i
            RAP.code -> R.drawable.g
            LPSP.code -> R.drawable.p
            LPMS.code -> R.drawable.p
            LPMP.code -> R.drawable.p
            ATB.code -> R.drawable.p
            RV5S.code -> R.drawable.o
            RVPC.code -> R.drawable.n
            BNR.code -> R.drawable.b
            else -> R.drawable.e
        }
    }
}
