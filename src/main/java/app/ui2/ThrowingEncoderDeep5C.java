/*
 * Exposes INSTANCE, an encoder for which every encode call ends by throwing
 * HashCombiner.createUnsupported's exception for the input.
 */
package app.ui2;

import app.encoders.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

/**
 * An object encoder that rejects every value it is given.
 */
public final class ThrowingEncoderDeep5C implements Rejecter {

  public static final ThrowingEncoderDeep5C INSTANCE = new ThrowingEncoderDeep5C();
  static {
    // At class load, withTag applies tags 2 to 5 in four nested steps around a singletonMap of
    // CustomEventErrorType to CheckoutLogTag(1), then copyUnmodifiable runs.
    ConfigHelpers.copyUnmodifiable(
        ConfigHelpers.singletonMap(
          CustomEventErrorType.class,
          ConfigHelpers.withTag(ConfigHelpers.singletonMap(
            CustomEventErrorType.class,
            ConfigHelpers.withTag(ConfigHelpers.singletonMap(
              CustomEventErrorType.class,
              ConfigHelpers.withTag(ConfigHelpers.singletonMap(
                CustomEventErrorType.class,
                ConfigHelpers.withTag(ConfigHelpers.singletonMap(
                  CustomEventErrorType.class,
                  new CheckoutLogTag(1)), 2)), 3)), 4)), 5)));
  }

  /**
   * Nothing reaches ctx before the throw.
   */
  @Override
  public final void encode(Object input, Object ctx) {
    throw HashCombiner.createUnsupported(input);
  }
}
