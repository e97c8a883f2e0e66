/*
 * Provides one shared encoder whose encode throws the exception HashCombiner.createUnsupported
 * creates for whatever input it gets.
 */
package app.ui2;

import app.encoders.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

/**
 * An object encoder that rejects every value it is given.
 */
public final class ThrowingEncoderNested2 implements Rejecter {

  public static final ThrowingEncoderNested2 INSTANCE = new ThrowingEncoderNested2();
  static {
    // Two withTag levels, tag 2 inside and 3 outside, wrap the CheckoutLogTag(1) map once at class
    // load.
    ConfigHelpers.copyUnmodifiable(
        ConfigHelpers.singletonMap(
          CustomEventErrorType.class,
          ConfigHelpers.withTag(ConfigHelpers.singletonMap(
            CustomEventErrorType.class,
            ConfigHelpers.withTag(ConfigHelpers.singletonMap(
              CustomEventErrorType.class,
              new CheckoutLogTag(1)), 2)), 3)));
  }

  /**
   * No output is produced.
   */
  @Override
  public final void encode(Object input, Object ctx) {
    throw HashCombiner.createUnsupported(input);
  }
}
