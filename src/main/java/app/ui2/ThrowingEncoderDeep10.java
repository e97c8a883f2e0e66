/*
 * Provides a shared encoder that throws the exception HashCombiner.createUnsupported builds for
 * any input; its static block assembles a ten-level tag chain at class load.
 */
package app.ui2;

import app.encoders.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

/**
 * An object encoder that rejects every value it is given.
 */
public final class ThrowingEncoderDeep10 implements Rejecter {

  /**
   * No instance state exists, so one object serves every caller.
   */
  public static final ThrowingEncoderDeep10 INSTANCE = new ThrowingEncoderDeep10();
  static {
    // Ten withTag wrappers, tags 2 up to 11 from the inside out, surround a singletonMap of
    // CustomEventErrorType to CheckoutLogTag(1); each level is itself a singletonMap keyed by that
    // class, and the outermost goes to copyUnmodifiable.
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
                  ConfigHelpers.withTag(ConfigHelpers.singletonMap(
                    CustomEventErrorType.class,
                    ConfigHelpers.withTag(ConfigHelpers.singletonMap(
                      CustomEventErrorType.class,
                      ConfigHelpers.withTag(ConfigHelpers.singletonMap(
                        CustomEventErrorType.class,
                        ConfigHelpers.withTag(ConfigHelpers.singletonMap(
                          CustomEventErrorType.class,
                          ConfigHelpers.withTag(ConfigHelpers.singletonMap(
                            CustomEventErrorType.class,
                            ConfigHelpers.withTag(ConfigHelpers.singletonMap(
                              CustomEventErrorType.class,
                              new CheckoutLogTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
  }

  /**
   * Inside ProtobufEncoder.encodeNested this throws during the counting pass, and its finally
   * block restores the prior output before the exception leaves.
   */
  @Override
  public final void encode(Object input, Object ctx) {
    throw HashCombiner.createUnsupported(input);
  }
}
