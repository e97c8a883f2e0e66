/*
 * Builds serialization descriptors, and every builder rejects a blank serial name first. The
 * primitive builder wraps the name with a fixed kind. The other builders fill a DescriptorBuilder
 * and pack the name, a kind, its element count, the given descriptors array passed through c_2.b0
 * and the builder itself into a DescriptorImpl. The class kind has its own entry point, and the
 * two generic builders refuse it. isPunctuation is a standalone code-point check.
 */
package app.ui2

import descriptors.ClassKind
import descriptors.DefaultPrimitiveKind
import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import serialcore.PrimitiveDescriptor
import serialcore.PrimitiveNameCheck

object SerialDescriptorBuilders {
    /**
     * The kind is always DefaultPrimitiveKind.instance. The blank check runs before
     * PrimitiveNameCheck.check, so a blank name fails with this message whatever the other check
     * would do.
     */
    fun primitiveDescriptor(serialName: String): PrimitiveDescriptor {
        val kind = DefaultPrimitiveKind.instance
        if (textutil.CollectionUtils.isBlank(serialName)) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        PrimitiveNameCheck.check(serialName)
        return PrimitiveDescriptor(serialName, kind)
    }

    fun buildClassSerialDescriptor(
        serialName: String,
        descriptors: Array<SerialDescriptor>,
        builder: (DescriptorBuilder) -> Unit
    ): DescriptorImpl {
        if (textutil.CollectionUtils.isBlank(serialName)) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        val serialDescriptorBuilder = DescriptorBuilder(serialName)
        // builder must run before elements.size is read, so the count includes every element the
        // lambda added.
        builder(serialDescriptorBuilder)
        return DescriptorImpl(
            serialName,
            ClassKind.instance,
            serialDescriptorBuilder.elements.size,
            c_2.b0(descriptors),
            serialDescriptorBuilder
        )
    }

    fun buildSerialDescriptor(
        serialName: String,
        kind: EdgeEffectCompat,
        descriptors: Array<SerialDescriptor>,
        builder: (DescriptorBuilder) -> Unit
    ): DescriptorImpl {
        if (textutil.CollectionUtils.isBlank(serialName)) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        // ClassKind.instance is refused here, so class descriptors only come from
        // buildClassSerialDescriptor.
        if (kind == ClassKind.instance) {
            throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        }
        val serialDescriptorBuilder = DescriptorBuilder(serialName)
        builder(serialDescriptorBuilder)
        return DescriptorImpl(
            serialName,
            kind,
            serialDescriptorBuilder.elements.size,
            c_2.b0(descriptors),
            serialDescriptorBuilder
        )
    }

    fun buildEmptySerialDescriptor(
        serialName: String,
        kind: EdgeEffectCompat,
        descriptors: Array<SerialDescriptor>
    ): DescriptorImpl {
        if (textutil.CollectionUtils.isBlank(serialName)) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        if (kind == ClassKind.instance) {
            throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        }
        // No builder lambda runs, so the element count is whatever a freshly constructed
        // DescriptorBuilder holds.
        val serialDescriptorBuilder = DescriptorBuilder(serialName)
        return DescriptorImpl(
            serialName,
            kind,
            serialDescriptorBuilder.elements.size,
            c_2.b0(descriptors),
            serialDescriptorBuilder
        )
    }

    fun isPunctuation(i: Int): Boolean {
        // Takes a code point, so supplementary characters are classified too; the result is true
        // only for the seven listed Character.getType values and false for any other.
        val type = Character.getType(i)
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }
}
