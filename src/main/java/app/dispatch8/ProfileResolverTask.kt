/*
 * Zero-argument task whose kind chooses one of three jobs, reusing the untyped fields differently
 * for each. Kind 0 reads encoder profiles for each quality, keeps those with video profiles, and
 * wraps the provider in validation layers before building g_2 from the provider, the type and the
 * dynamic ranges. Kind 1 passes recordingType to target.n and then runs a callback. Any other kind
 * builds recordingType child serial descriptors. The casts throw ClassCastException when the
 * fields don't match the kind.
 */
package app.dispatch8

import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import kotlinx.serialization.descriptors.SerialDescriptor
import app.reflect.a1_2
import app.reflect.a2_2
import app.reflect.z0_2
import app.ui2.je_2
import app.ui.deals.c9_2
import app.ui.deals.t9_2

// kind selects the task: 0 resolves video capabilities, 1 forwards an index and runs a callback,
// anything else builds the element descriptors of a serial descriptor
class ProfileResolverTask(
    @JvmField val cameraInfo: Any?,
    @JvmField val recordingType: Int,
    @JvmField val kind: Int,
    @JvmField val finder: Any?,
) : () -> Any {

    /**
     * This constructor sets kind 2, so invoke takes the descriptor branch, with cameraInfo as the
     * serial name.
     */
    constructor(recordingType: Int, cameraInfo: String, finder: w40.y_2) : this(cameraInfo, recordingType, 2, finder)

    override fun invoke(): Any = when (kind) {
        0 -> {
            val cameraInfoInternal = cameraInfo as s0.c0_2
            // Any type other than 2 becomes 1: for example 0 gives 1, and 2 stays 2.
            val resolvedType = if (recordingType == 2) 2 else 1
            val encoderInfoFinder = finder as p1.x_2
            var provider: z0_2 = cameraInfoInternal.z()
            if (resolvedType == 2) {
                // For type 2 the provider is either kept or replaced by z0_2.a, and none of the
                // wrapping layers below apply.
                if (!cameraInfoInternal.o()) {
                    provider = z0_2.a
                }
            } else {
                val qualityToProfiles = LinkedHashMap<d_2, m1.a_2>()
                val sizeToQuality = TreeMap<_, d_2>(v0.b_2(false))
                // The quality list is copied before iteration.
                for (entry in ArrayList(d_2.m)) {
                    val quality = entry as d_2?
                    t9_2.g("Currently only support ConstantQuality", quality is d_2)
                    // Qualities for which the provider returns null are skipped.
                    val profiles: a1_2 = provider.b((quality as d_2).a(resolvedType)) ?: continue
                    profiles.toString()
                    c9_2.b("CapabilitiesByQuality")
                    // A quality with no video profiles gets null here and is logged and skipped,
                    // so the non-empty check below always passes.
                    val validated: m1.a_2? = if (profiles.d().isEmpty()) {
                        null
                    } else {
                        val defaultDuration = profiles.a()
                        val fileFormat = profiles.b()
                        val audioProfiles = profiles.c()
                        val videoProfiles = profiles.d()
                        t9_2.b("Should contain at least one VideoProfile.", !videoProfiles.isEmpty())
                        // The first video profile is the default; the default audio profile is the
                        // first one, or null when the audio list is empty.
                        val videoProfile = videoProfiles[0] as s0.k_2
                        var audioProfile: s0.i_2? = null
                        if (!audioProfiles.isEmpty()) {
                            audioProfile = audioProfiles[0] as s0.i_2
                        }
                        // Copying before wrapping keeps the stored lists unaffected by later
                        // changes to the provider's lists.
                        val audioProfileList = Collections.unmodifiableList(ArrayList(audioProfiles))
                        val videoProfileList = Collections.unmodifiableList(ArrayList(videoProfiles))
                        m1.a_2(defaultDuration, fileFormat, audioProfileList, videoProfileList, audioProfile, videoProfile)
                    }
                    if (validated == null) {
                        c9_2.l(
                            "CapabilitiesByQuality",
                            "EncoderProfiles of quality $quality has no video validated profiles."
                        )
                        continue
                    }
                    sizeToQuality[validated.f.a()] = quality
                    qualityToProfiles[quality] = validated
                }
                if (qualityToProfiles.isEmpty()) {
                    c9_2.c("CapabilitiesByQuality", "No supported EncoderProfiles")
                } else {
                    val profileDeque = ArrayDeque(qualityToProfiles.values)
                    profileDeque.peekFirst()
                    profileDeque.peekLast()
                }
                // When no quality validated, the provider is replaced by one built from three
                // fixed fallback qualities.
                if (ArrayList(qualityToProfiles.keys).isEmpty()) {
                    c9_2.l(
                        "EncoderProfilesResolver",
                        "Camera EncoderProfilesProvider doesn't contain any supported Quality."
                    )
                    val fallbackQualities = m10.b_2.j(arrayOf(d_2.g, d_2.f, d_2.e))
                    provider = r1.a_2(cameraInfoInternal, fallbackQualities, encoderInfoFinder)
                }
                val quirks: a2_2 = n1.a_2.a
                // Layer order: r1.b_2 wraps the provider, then m1.b_2, optionally a second m1.b_2
                // with the finder, and r1.c_2 is the outermost.
                val validatedProvider = r1.b_2(provider, quirks, cameraInfoInternal, encoderInfoFinder)
                var resolvedProvider = m1.b_2(validatedProvider, quirks)
                val supportedRanges = cameraInfoInternal.a()
                // A range with a = 3 and b = 10 adds the finder layer, while (3, 8) does not;
                // every range must cast to m0.d0_2.
                if (supportedRanges.any { range -> (range as m0.d0_2).a == 3 && range.b == 10 }) {
                    resolvedProvider = m1.b_2(resolvedProvider, encoderInfoFinder)
                }
                provider = r1.c_2(resolvedProvider, cameraInfoInternal, quirks)
            }
            val dynamicRanges = cameraInfoInternal.a()
            g_2(provider, resolvedType, dynamicRanges)
        }
        1 -> {
            val target = cameraInfo as kv.k_2
            val onDone = finder as Function0<*>
            // The index is passed before the callback runs, and the branch returns Unit.
            target.n.invoke(recordingType)
            onDone.invoke()
            Unit
        }
        else -> {
            val serialName = cameraInfo as String?
            val descriptor = finder as w40.y_2
            // recordingType sets the array size: 0 gives an empty array, and a negative value
            // throws NegativeArraySizeException.
            val descriptors = arrayOfNulls<SerialDescriptor>(recordingType)
            for (i in 0 until recordingType) {
                // Names join the serial name and the element name with a dot: "S" and "x" give
                // "S.x", and a null serial name gives "null.x". descriptor.e needs at least
                // recordingType entries.
                descriptors[i] = je_2.d(serialName + "." + descriptor.e[i], u40.k_2.e, arrayOf<SerialDescriptor>())
            }
            descriptors
        }
    }
}
