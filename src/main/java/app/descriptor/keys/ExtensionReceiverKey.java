/*
 * Another member-less UserDataKey implementation, distinct from DefaultValueKey by type and
 * identity.
 */
package app.descriptor.keys;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class ExtensionReceiverKey implements CallableDescriptor.UserDataKey {
}
