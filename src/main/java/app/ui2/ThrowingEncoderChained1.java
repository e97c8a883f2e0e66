/*
 * Provides one shared encoder whose encode always throws the exception
 * HashCombiner.createUnsupported builds for the input, writing nothing.
 */
package app.ui2;

import app.encoders.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

/**
 * An object encoder that rejects every value it is given.
 */
public final class ThrowingEncoderChained1 implements Rejecter {

  public static final ThrowingEncoderChained1 INSTANCE = new ThrowingEncoderChained1();
  static {
    // Runs once at class load: CheckoutLogTag(1) is wrapped by a single withTag with 2, then
    // handed to copyUnmodifiable.
    ConfigHelpers.copyUnmodifiable(
        ConfigHelpers.singletonMap(
          CustomEventErrorType.class,
          ConfigHelpers.withTag(ConfigHelpers.singletonMap(
            CustomEventErrorType.class,
            new CheckoutLogTag(1)), 2)));
  }

  @Override
  public final void encode(Object input, Object ctx) {
    throw HashCombiner.createUnsupported(input);
  }
}
