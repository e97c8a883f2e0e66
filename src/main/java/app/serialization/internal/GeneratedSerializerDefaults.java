package app.serialization.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** kotlinx.serialization's enum serializer factory (internal EnumsKt) under its shrunk name. */
public final class GeneratedSerializerDefaults {
    private GeneratedSerializerDefaults() {
    }

    /** The serializer of an enum without serial-name or annotation overrides. */
    public static <T extends Enum<T>> KSerializer<T> createEnumSerializer(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }

    /**
     * A deserialization constructor's check that failed: throws the library's missing-field exception naming the
     * required elements (goldenMask) absent from seen.
     */
    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
