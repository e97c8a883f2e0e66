@file:Suppress("REDECLARATION")
@file:JvmName("SpacingInstances")

package theme

/*
 * The spacing scale's one instances under their class names. Kotlin callers write `Space2` where they mean the
 * instance (the scale was a set of objects); the Java classes hold it in a static field and have no companion
 * object, so each name is also declared here as a property of the package. The compiler would report the property
 * beside the Java class of the same name as a redeclaration: the suppression above keeps the two, an expression
 * `Space2` reads the property and a type `Space2` names the class.
 */

@JvmField val Space0: Space0 = theme.Space0.Instance
@JvmField val Space0Point5: Space0Point5 = theme.Space0Point5.Instance
@JvmField val Space0Point75: Space0Point75 = theme.Space0Point75.Instance
@JvmField val Space1: Space1 = theme.Space1.Instance
@JvmField val Space1Point5: Space1Point5 = theme.Space1Point5.Instance
@JvmField val Space2: Space2 = theme.Space2.Instance
@JvmField val Space2Point25: Space2Point25 = theme.Space2Point25.Instance
@JvmField val Space2Point5: Space2Point5 = theme.Space2Point5.Instance
@JvmField val Space3: Space3 = theme.Space3.Instance
@JvmField val Space4: Space4 = theme.Space4.Instance
@JvmField val SpacingSize5: SpacingSize5 = theme.SpacingSize5.instance
@JvmField val SpacingSize6: SpacingSize6 = theme.SpacingSize6.instance
@JvmField val SpacingSize8: SpacingSize8 = theme.SpacingSize8.instance
