package app.ui2;

import app.encoders.EncodingException;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoderContext;
import app.encoders.Rejecter;
import app.encoders.ValueEncoder;
import app.encoders.protobuf.CountingOutputStream;
import app.encoders.protobuf.ValueEncoderContext;
import app.perf.network.BranchHelpers;
import app.reflect.ConfigHelpers;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * An ObjectEncoderContext that uses protocol buffer encoding.
 */
public final class ProtobufEncoder implements ObjectEncoderContext {

  /**
   * Strings are written as UTF-8 bytes through this charset.
   */
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Map entries are encoded as two-field messages, with the key under field number 1 and the value
   * under field number 2.
   */
  public static final FieldDescriptor KEY_DESCRIPTOR =
      new FieldDescriptor("key", BranchHelpers.toUnmodifiableMap(
          ConfigHelpers.singletonMap(CustomEventErrorType.class, new CheckoutLogTag(1))));

  public static final FieldDescriptor VALUE_DESCRIPTOR =
      new FieldDescriptor("value", BranchHelpers.toUnmodifiableMap(
          ConfigHelpers.singletonMap(CustomEventErrorType.class, new CheckoutLogTag(2))));

  // as an optimization, we create a single ValueEncoderContext and
  // reuse it for each value encoder we call.
  public final ValueEncoderContext reusableContext =
      new ValueEncoderContext(this, 1);

  // points to the current output stream the encoder is using.
  public OutputStream output;

  /**
   * Both maps are looked up by the value's exact runtime class, so a subclass does not match its
   * parent's entry.
   */
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final Rejecter fallbackEncoder;
  /**
   * Every Map entry passed through encodeValue is written as a nested message by this encoder.
   */
  public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder(0);

  public ProtobufEncoder(
      ByteArrayOutputStream output,
      HashMap objectEncoders,
      HashMap valueEncoders,
      Rejecter fallbackEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Every field written with a key needs a CustomEventErrorType annotation; without one an
   * EncodingException is thrown.
   */
  public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
    CustomEventErrorType protobuf = (CustomEventErrorType) fieldDescriptor.getAnnotation(CustomEventErrorType.class);
    if (protobuf != null) {
      return ((CheckoutLogTag) protobuf).tag;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object value)
      throws IOException {
    // The add overloads skip defaults: null, zero, an empty string, empty bytes and an empty
    // nested message.
    encodeValue(field, value, /*skipDefault=*/ true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, double value)
      throws IOException {
    encodeDouble(field, value, /*skipDefault=*/ true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, int value)
      throws IOException {
    encodeInt(field, value, /*skipDefault=*/ true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, long value)
      throws IOException {
    // Zero is returned before the annotation lookup, so an unannotated field holding 0 does not
    // throw.
    if (value == 0) {
      return this;
    }
    CustomEventErrorType protobuf = (CustomEventErrorType) field.getAnnotation(CustomEventErrorType.class);
    if (protobuf != null) {
      int number = ((CheckoutLogTag) protobuf).tag;
      // The low three bits stay zero, which is wire type 0 (varint). Field 1 gives the key byte
      // 0x08.
      writeVarint32(number << 3);
      writeVarint64(value);
      return this;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field,
      boolean value) throws IOException {
    // Booleans are written as varints.
    encodeInt(field, value ? 1 : 0, /*skipDefault=*/ true);
    return this;
  }

  public final void encodeDouble(FieldDescriptor fieldDescriptor,
      double value, boolean skipDefault) throws IOException {
    // In Java -0.0 == 0, so negative zero is also skipped. NaN never equals 0 and is always
    // written.
    if (skipDefault && value == 0) {
      return;
    }
    int wireType = 1;
    int keyNum = getFieldNumber(fieldDescriptor);
    // Wire type 1 is fixed 64-bit. Field 3 gives key (3 << 3) | 1 = 25.
    int key = ((keyNum << 3) | wireType);
    writeVarint32(key);
    // signed longs also use 8 bytes so we use the same.
    // protobuf uses LITTLE_ENDIAN for fixed64.
    output.write(ByteBuffer.allocate(8)
        .order(ByteOrder.LITTLE_ENDIAN)
        .putDouble(value)
        .array());
  }

  public final void encodeValue(FieldDescriptor fieldDescriptor, Object value,
      boolean skipDefault) throws IOException {
    // Null writes nothing, including when it appears as a collection element.
    if (value == null) {
      return;
    }

    if (value instanceof CharSequence) {
      CharSequence scalarString = (CharSequence) value;

      if (skipDefault && scalarString.length() == 0) {
        return;
      }
      int wireType = 2; // length delimited
      int keyNum = getFieldNumber(fieldDescriptor);
      int key = (keyNum << 3) | wireType;
      writeVarint32(key);
      // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
      byte[] bytes = scalarString.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      output.write(bytes);
      return;
    }

    // An empty collection writes nothing. Elements pass skipDefault=false, so zeros and empty
    // strings keep their place in a repeated field.
    if (value instanceof Collection) {
      Iterator<?> iterable =
          ((Collection<?>) value).iterator();
      while (iterable.hasNext()) {
        // each element is written as its own field; primitives are not packed.
        encodeValue(fieldDescriptor,
            iterable.next(), /*skipDefault=*/ false);

      }
      return;
    }

    // Each entry becomes its own length-delimited field under the map's field number, and entries
    // are never skipped as empty.
    if (value instanceof Map) {
        Iterator<? extends Entry<?, ?>> iterable =
            ((Map<?, ?>)
                value).entrySet().iterator();

      while (iterable.hasNext()) {
        encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor,
            iterable.next(), false);
      }
      return;
    }

    // Double and Float must be tested before Number, because longValue would drop the fraction.
    if (value instanceof Double) {
      encodeDouble(fieldDescriptor,
          ((Double) value).doubleValue(), skipDefault);
      return;
    }

    if (value instanceof Float) {
      float f = ((Float) value).floatValue();
      if (skipDefault && f == 0) {
        return;
      }
      int wireType = 5;
      int keyNum = getFieldNumber(fieldDescriptor);
      int key = ((keyNum << 3) | wireType);
      writeVarint32(key);
      // protobuf floats are always encoded in 4 bytes.
      // our binary version forces Endiannes to LITTLE_ENDIAN
      output.write(ByteBuffer.allocate(4)
          .order(ByteOrder.LITTLE_ENDIAN)
          .putFloat(f)
          .array());
      return;
    }

    // Any other Number is truncated to a long and written as a varint, so a negative value takes
    // ten bytes.
    if (value instanceof Number) {
      long longValue = ((Number) value).longValue();
      if (skipDefault && longValue == 0) {
        return;
      }
      CustomEventErrorType protobuf = (CustomEventErrorType) fieldDescriptor.getAnnotation(CustomEventErrorType.class);
      if (protobuf == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      int number = ((CheckoutLogTag) protobuf).tag;
      writeVarint32(number << 3);
      writeVarint64(longValue);
      return;
    }

    if (value instanceof Boolean) {
      int booleanValue = ((Boolean) value) ? 1 : 0;
      encodeInt(fieldDescriptor, booleanValue, skipDefault);
      return;
    }

    if (value instanceof byte[]) {
      byte[] bytes = (byte[])value;
      if (skipDefault && bytes.length == 0) {
        return;
      }
      int wireType = 2; // length delimited
      int keyNum = getFieldNumber(fieldDescriptor);
      int key = ((keyNum << 3) | wireType);
      writeVarint32(key);
      writeVarint32(bytes.length);
      output.write(bytes);
      return;
    }


    // Object encoders are tried before value encoders, and both come before the enum checks and
    // the fallback.
    Rejecter encoder = (Rejecter) objectEncoders.get(value.getClass());
    if (encoder != null) {
      encodeNested(encoder, fieldDescriptor, value, skipDefault);
      return;
    }


    ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
    if (valueEncoder != null) {
      // One context is shared by all value encoders, so its fields are reset before every call.
      ValueEncoderContext context = reusableContext;
      context.encoded = false;
      context.field = fieldDescriptor;
      context.skipDefault = skipDefault;
      valueEncoder.encode(value, context);
      return;
    }

    // This is tested before Enum so that getNumber(), not the ordinal, is written.
    if (value instanceof ScanForDineInErrorType) {
      encodeInt(fieldDescriptor, ((ScanForDineInErrorType) value).getNumber(), true);
      return;
    }

    // The ordinal is written, so reordering the enum's constants changes the encoded values.
    if (value instanceof Enum<?>) {
      encodeInt(fieldDescriptor, ((Enum<?>) value).ordinal(), true);
      return;
    }

    // Any value not matched above goes to the fallback encoder as a nested message.
    encodeNested(fallbackEncoder, fieldDescriptor, value, skipDefault);
  }

  public final void encodeInt(FieldDescriptor fieldDescriptor, int intValue,
      boolean skipDefault) throws IOException {
    if (skipDefault && intValue == 0) {
      return;
    }
    CustomEventErrorType protobuf = (CustomEventErrorType) fieldDescriptor.getAnnotation(CustomEventErrorType.class);
    if (protobuf != null) {
      int number = ((CheckoutLogTag) protobuf).tag;
      writeVarint32(number << 3);
      // Negative ints are shifted unsigned, so -1 becomes five bytes: FF FF FF FF 0F.
      writeVarint32(intValue);
      return;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  /**
   * The encoder runs twice, once to measure and once to write. It must produce identical bytes
   * both times.
   */
  public final void encodeNested(Rejecter encoder,
      FieldDescriptor fieldDescriptor,
      Object value, boolean skipDefault) throws IOException {
    // Protobuf needs to prefix nested message with length.
    // This means we need to marshal the nested message
    // and calculate its length before writing it than moving on.
    // In this case, we use the CountingOutputStream
    long size;
    try (CountingOutputStream hasher =
        new CountingOutputStream(1)) {
      hasher.byteCount = 0L;
      OutputStream oldOutput = output;
      output = hasher;
      try {
        encoder.encode(value, this);
      } finally {
        output = oldOutput;
      }
      size = hasher.byteCount;
    }
    // A nested message that encoded to zero bytes is omitted when defaults are skipped.
    if (skipDefault && size == 0) {
      return;
    }
    int wireType = 2; // length delimited
    int keyNum = getFieldNumber(fieldDescriptor);
    int key = (keyNum << 3) | wireType;
    writeVarint32(key);
    writeVarint64(size);
    encoder.encode(value, this);
  }

  /*
   * VAR-INT ENCODING
   *
   * Each byte in a varint has a continuation bit that indicates if  the byte
   * that follows it is part of the varint. This is the most significant bit
   * (MSB) of the byte (sometimes also called the sign bit). The lower 7 bits
   * are a payload - the actual integer value.
   *
   * So, for example, here is the number 1, encoded as 01 — it's a single byte,
   * so the MSB is not set:
   *
   * 0 0 0 0 0 0 0 1
   * ^ |---------|
   * MSB 7 bits
   *
   * And here is 150, encoded as 9601. This is a bit more complicated:
   *
   * 1 0 0 1 0 1 1 0  1 0 0 0 0 0 0 1
   * ^ |------------| ^ |------------|
   * MSB 7 bits MSB 7 bits
   *
   * See: writeVarint32 and writeVarint64
   */

  public final void writeVarint32(int value) throws IOException {
    // Loops while bits above the low seven remain. 300 encodes as AC 02: the low bits 0x2C plus
    // the continuation bit, then 300 >>> 7 = 2. The unsigned shift makes negative input stop after
    // five bytes.
    while (((value & ~0x7F) != 0)) {
      output.write((value & 0x7f) | 0x80);
      value >>>= 7;
    }
    output.write((value & 0x7f));
  }

  public final void writeVarint64(long value) throws IOException {
    // Same scheme on 64 bits, so a negative long always takes ten bytes.
    while (((value & ~0x7FL) != 0)) {
      output.write(((int) value & 0x7f) | 0x80);
      value >>>= 7;
    }
    output.write((int) value & 0x7f);
  }
}
