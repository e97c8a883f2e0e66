package app.camera.feature

import app.camera.core.CameraConfig
import app.camera.core.ConfigChild
import app.camera.core.DynamicRangeProfile
import app.reflect.CameraCapability
import app.ui.deals.AppLog
import app.navigation5.NavigationBase
import `j$`.util.Objects

class DynamicRangeFeature : NavigationBase() {
    @JvmField
    val dynamicRange: DynamicRangeProfile = DynamicRangeProfile.DEFAULT
    @JvmField
    val featureName: ApplicationInfo = ApplicationInfo.DYNAMIC_RANGE

    override fun getFeatureName(): ApplicationInfo {
        return featureName
    }

    override fun accepts(config: CameraConfig, capability: CameraCapability): Boolean {
        val supportedProfiles = capability.getSupportedDynamicRanges()
        supportedProfiles.toString()
        toString()
        AppLog.debug("DynamicRangeFeature")
        if (!supportedProfiles.contains(dynamicRange)) {
            return false
        }

        // Every child that restricts its dynamic ranges must allow this one
        for (child in config.children) {
            val f2 = child as ConfigChild
            val requiredRanges = f2.getDynamicRanges(capability)
            Objects.toString(requiredRanges)
            toString()
            f2.toString()
            AppLog.debug("DynamicRangeFeature")
            if (requiredRanges != null && !requiredRanges.contains(dynamicRange)) {
                return false
            }
        }
        return true
    }

    override fun toString(): String {
        return "DynamicRangeFeature(dynamicRange=" + dynamicRange + ")"
    }

    companion object {
        const val DEFAULT_PRIORITY: Int = 0
    }
}
