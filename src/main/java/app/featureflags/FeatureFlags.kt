package app.featureflags

/**
 * The app's feature flags: each has the remote setting key it is read under and the value it
 * has when no setting names it.
 */
enum class FeatureFlag(val key: String, val defaultValue: Boolean) {
    UseComposeNavigation("use_compose_navigation", false),
    UseBffTokens("bff_tokens_enabled", true),
    UseDispatchAddressEnhancements("use_dispatch_address_enhancements", false),
    PreferenceCenterEnabled("preference_center_enabled", true),
    DineInPatioEnabled("dine_in_patio_enabled", false),
    FensaToDetectionEnabled("fensa_to_detection_enabled", false),
    ScheduledDeliveryEnabled("scheduled_delivery_enabled", false),
    ShowRadarManualFireButton("show_radar_manual_fire_button", false),
    UseUpsellModal("use_upsell_modal", false),
}

/** The flags under the name some screens import. */
typealias FeatureFlag2 = FeatureFlag

/** Answers whether a feature flag is on. */
interface FeatureFlagRepository {
    fun isFlagEnabled(featureFlag: FeatureFlag): Boolean

    fun isEnabled(featureFlag: FeatureFlag): Boolean = isFlagEnabled(featureFlag)
}

/** The repository under the name some screens import. */
typealias FeatureFlagRepository2 = FeatureFlagRepository

/**
 * Flags from a settings source: source(key) gives a flag's value, or null to keep its default.
 * Without a source the system property app.flag.KEY ("true"/"false") is read, so a run or test
 * can switch a flag. load() reads every flag again.
 */
class FeatureFlagRepositoryImpl @JvmOverloads constructor(
    private val source: (String) -> Boolean? = { key -> System.getProperty("app.flag.$key")?.toBooleanStrictOrNull() },
) : FeatureFlagRepository {
    @Volatile
    private var enabled: Set<FeatureFlag> = read()

    private fun read(): Set<FeatureFlag> =
        FeatureFlag.entries.filterTo(LinkedHashSet()) { source(it.key) ?: it.defaultValue }

    /** Reads every flag again from the source. */
    fun load() {
        enabled = read()
    }

    /** The flags that are on. */
    fun getEnabledFlags(): Set<FeatureFlag> = enabled

    override fun isFlagEnabled(featureFlag: FeatureFlag): Boolean = featureFlag in enabled
}
