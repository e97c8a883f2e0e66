/*
 * Translates between camera2 dynamic range profile constants and d0_2 values in both directions.
 * profileToRange maps many profiles onto one value, and rangeToProfiles lists every profile behind
 * each value. findSupportedProfile picks, from that list and in list order, the first profile the
 * device reports as supported, or returns null. Both maps are public and mutable, so a profile
 * added to one must be added to the other by hand or the two directions disagree.
 */
package app.camera.dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import m0.d0_2

/** Dynamic range profile Map class */
internal object DynamicRangeProfileMap {

    val profileToRange: MutableMap<Long, d0_2> =
        mutableMapOf<Long, d0_2>().apply {
            put(DynamicRangeProfiles.STANDARD, d0_2.d)
            put(DynamicRangeProfiles.HLG10, d0_2.e)
            put(DynamicRangeProfiles.HDR10, d0_2.f)
            put(DynamicRangeProfiles.HDR10_PLUS, d0_2.g)
            // The four 10-bit Dolby Vision constants all collapse to d0_2.h, so a value read from
            // this map cannot tell which one was given; only rangeToProfiles keeps all four.
            listOf(
                    DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM,
                    DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO,
                    DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF,
                    DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO
                )
                .forEach { put(it, d0_2.h) }
            listOf(
                    DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM,
                    DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO,
                    DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF,
                    DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO
                )
                .forEach { put(it, d0_2.i) }
        }
    val rangeToProfiles: MutableMap<d0_2, List<Long>> =
        mutableMapOf<d0_2, List<Long>>().apply {
            put(d0_2.d, listOf(DynamicRangeProfiles.STANDARD))
            put(d0_2.e, listOf(DynamicRangeProfiles.HLG10))
            put(d0_2.f, listOf(DynamicRangeProfiles.HDR10))
            put(d0_2.g, listOf(DynamicRangeProfiles.HDR10_PLUS))
            // List order sets preference: on a device supporting all four, findSupportedProfile
            // returns DOLBY_VISION_10B_HDR_OEM.
            put(
                d0_2.h,
                listOf(
                    DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM,
                    DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO,
                    DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF,
                    DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO
                )
            )
            put(
                d0_2.i,
                listOf(
                    DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM,
                    DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO,
                    DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF,
                    DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO
                )
            )
        }

    fun findSupportedProfile(
        dynamicRange: d0_2,
        dynamicRangeProfiles: DynamicRangeProfiles
    ): Long? {
        // A d0_2 value with no entry here returns null without querying the device's profiles.
        val availableProfiles = rangeToProfiles[dynamicRange] ?: return null
        val supportedProfiles = dynamicRangeProfiles.supportedProfiles
        // Example: asking for d0_2.i on a device whose supported set holds only
        // DOLBY_VISION_8B_HDR_REF yields that constant; if no listed profile is supported the
        // result is null.
        return availableProfiles.firstOrNull { supportedProfiles.contains(it) }
    }
}
