/*
 * Decoder that also decodes composites and exposes a JSON object together with a JsonTreeDecoder.
 */
package app.serialization;

import app.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;

public interface JsonDecoder extends Decoder, CompositeDecoder {
    kotlinx.serialization.json.b_2 getJson();

    JsonTreeDecoder getTreeDecoder();
}
