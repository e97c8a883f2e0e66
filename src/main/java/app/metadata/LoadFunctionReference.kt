/*
 * A callable function reference that, given a MemberDeserializer and a ProtoBuf.Function, returns
 * the deserializer's loadFunction result. INSTANCE carries the arity, owner class, name and JVM
 * signature reported for it.
 */
package app.metadata

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class LoadFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Arguments of any other type make these casts throw ClassCastException.
        val deserializer = p1 as MemberDeserializer
        val function = p2 as ProtoBuf.Function
        return deserializer.loadFunction(function)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference(
            2,
            MemberDeserializer::class.java,
            "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            0,
        )
    }
}
