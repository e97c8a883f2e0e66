/*
 * Offers one stateless encoder instance; any encode call throws the exception
 * HashCombiner.createUnsupported builds for its input.
 */
package app.ui2;

import app.encoders.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

/**
 * An object encoder that rejects every value it is given.
 */
public final class ThrowingEncoderSingleB implements Rejecter {

  public static final ThrowingEncoderSingleB INSTANCE = new ThrowingEncoderSingleB();
  static {
    // At class load, copyUnmodifiable receives a single map of CustomEventErrorType to
    // CheckoutLogTag(1), with no withTag levels.
    ConfigHelpers.copyUnmodifiable(
        ConfigHelpers.singletonMap(
          CustomEventErrorType.class,
          new CheckoutLogTag(1)));
  }

  @Override
  public final void encode(Object input, Object ctx) {
    throw HashCombiner.createUnsupported(input);
  }
}
