/*
 * Joins Encoder and CompositeEncoder into one type, adding no methods.
 */
package app.serialization;

import app.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.Encoder;

public interface JsonEncoder extends Encoder, CompositeEncoder {}
