package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.action.TextButtonContent2
import buttons.ComposeButton
import app.compose2.LayoutDefaults
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import theme.ShapesLocal

/**
 * A [TextActionButton] composable is a fully filled button that is used
 * as a call to action.
 *
 * @param text the string to display on the button
 * @param enabled whether the button content is shown as enabled
 * @param showIcon whether the button content should show an icon
 * @param onClick the lambda invoked when the button is clicked
 * @param modifier optional [Modifier] for this composable
 */
@Composable
fun TextActionButton(
    text: String,
    enabled: Boolean,
    showIcon: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes from the value ShapesLocal provides at composition time, so a different
    // provided value recomposes the button with the new brand color.
    val colorScheme = ShapesLocal.current
    ComposeButton(
        onClick = onClick,
        modifier = modifier,
        colors = LayoutDefaults.contentColors(
            backgroundColor = colorScheme.textIconBrandPrimary),
    ) {
        TextButtonContent2(
            text = text,
            enabled = enabled,
            showIcon = showIcon,
        )
    }
}

/**
 * Builds a JSON format starting from the default one, applies [builderAction] to its builder
 * and validates the registered serializers against the resulting configuration.
 */
@Suppress("UNCHECKED_CAST")
fun buildJson(builderAction: (x40.f_2) -> Unit): x40.n_2 {
    // The builder starts from the default format's configuration and module, so any field
    // builderAction leaves untouched keeps its default value.
    val defaultJson = x40.c_2.d
    val builder = x40.f_2()
    val defaultConfiguration = defaultJson.a
    builder.a = defaultConfiguration.a
    builder.b = defaultConfiguration.d
    builder.c = defaultConfiguration.b
    builder.d = defaultConfiguration.c
    // indent, classDiscriminator, discriminatorMode and inheritedFlag are read here and never set
    // on the builder, so builderAction cannot change them.
    val indent = defaultConfiguration.e
    builder.e = defaultConfiguration.f
    val classDiscriminator = defaultConfiguration.g
    val discriminatorMode = defaultConfiguration.i
    val inheritedFlag = defaultConfiguration.h
    builder.f = defaultJson.b
    builderAction(builder)
    // This check runs on the indent taken from the default configuration and throws
    // IllegalArgumentException unless it is exactly four spaces.
    if (indent != "    ") {
        throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
    }
    // The argument positions do not follow the builder's field order: c and d go second and third,
    // and b goes fourth.
    val configuration = x40.h_2(
        builder.a,
        builder.c,
        builder.d,
        builder.b,
        indent,
        builder.e,
        classDiscriminator,
        inheritedFlag,
        discriminatorMode,
    )
    val module = builder.f
    val json = x40.n_2(configuration, module)
    // Validation is skipped entirely when the module equals z40.d_2.a.
    if (module != z40.d_2.a) {
        // Subclasses must not clash with the class discriminator unless discrimination is switched off
        val checkDiscriminator = configuration.i != x40.a_2.NONE
        // Every provider must be a z40.b_2. A z40.a_2 throws NullPointerException, and any other
        // type throws NoWhenBranchMatchedException.
        for ((_, provider) in module.b as Map<KClass<*>, z40.c_2>) {
            if (provider is z40.a_2) {
                throw NullPointerException()
            }
            if (provider !is z40.b_2) {
                throw NoWhenBranchMatchedException()
            }
        }
        for ((_, subclassSerializers) in module.c as Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>) {
            for ((subclass, serializer) in subclassSerializers) {
                val descriptor = serializer.descriptor
                val kind = descriptor.kind
                // Kinds u40.d_2 and u40.i_2.b are rejected whatever the discriminator mode.
                if (kind is u40.d_2 || kind == u40.i_2.b) {
                    throw IllegalArgumentException(
                        "Serializer for " + subclass.q() +
                            " can't be registered as a subclass for polymorphic serialization because its kind " +
                            kind +
                            " is not concrete. To work with multiple hierarchies, register it as a base class."
                    )
                }
                if (checkDiscriminator && (kind == u40.k_2.c || kind == u40.k_2.d ||
                        kind is u40.f_2 || kind is u40.j_2)) {
                    throw IllegalArgumentException(
                        "Serializer for " + subclass.q() + " of kind " + kind +
                            " cannot be serialized polymorphically with class discriminator."
                    )
                }
                // The first element name equal to the discriminator name configuration.g throws.
                // Validation only throws, and the json built above is returned as is.
                if (checkDiscriminator) {
                    val elementsCount = descriptor.elementsCount
                    for (index in 0 until elementsCount) {
                        val elementName = descriptor.getElementName(index)
                        if (elementName == configuration.g) {
                            throw IllegalArgumentException(
                                "Polymorphic serializer for " + subclass + " has property '" + elementName +
                                    "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                            )
                        }
                    }
                }
            }
        }
    }
    return json
}
