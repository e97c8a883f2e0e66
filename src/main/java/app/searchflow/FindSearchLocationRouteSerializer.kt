/*
 * Encodes and decodes FindSearchLocationRoute with kotlinx.serialization as a structure with one
 * required element, searchOrigin, whose serializer is taken lazily from
 * FindSearchLocationRoute.childSerializers[0]. serialize always writes that element. deserialize
 * reads elements until the decoder reports it is done, then hands the route's constructor a bit
 * mask of the elements seen and the decoded value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.searchflow

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

/**
 * A [KSerializer] for [FindSearchLocationRoute].
 */
public object FindSearchLocationRouteSerializer : GeneratedSerializer<FindSearchLocationRoute> {
  override val descriptor: SerialDescriptor

  init {
    val pluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.features.searchlocation.FindSearchLocationRoute", this, 1)
    // Passing false marks the element as not optional, and it is the descriptor's only element,
    // matching the count of 1 above.
    pluginGeneratedSerialDescriptor.addElement("searchOrigin", false)
    descriptor = pluginGeneratedSerialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(FindSearchLocationRoute.childSerializers[0].value as KSerializer<*>)

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  override fun deserialize(decoder: Decoder): FindSearchLocationRoute {
    val descriptor: SerialDescriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)
    val childSerializers = FindSearchLocationRoute.childSerializers
    var `%searchOrigin%`: SearchOrigin? = null
    var loop = true
    // Despite its name, index is a bit mask: bit 0x1 is set once searchOrigin is read, so a
    // payload without that element leaves 0 and a null value.
    var index = 0
    while (loop) {
      val elementIndex = composite.decodeElementIndex(descriptor)
      // Any index other than -1 and 0 raises UnknownFieldException, so unexpected elements are not
      // skipped.
      when (elementIndex) {
        // DECODE_DONE
        -1 -> loop = false
        0 -> {
          `%searchOrigin%` =
              composite.decodeSerializableElement(descriptor, 0,
              childSerializers[0].value as KSerializer<SearchOrigin>,
              `%searchOrigin%`)
          index = index or 0x1
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    return FindSearchLocationRoute(index, `%searchOrigin%`)
  }

  override fun serialize(encoder: Encoder, `value`: FindSearchLocationRoute) {
    val descriptor: SerialDescriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0,
        FindSearchLocationRoute.childSerializers[0].value as KSerializer<SearchOrigin>, value.searchOrigin)
    composite.endStructure(descriptor)
  }
}
