/*
 * Lets a ResourceEncoder also report an int encode strategy chosen from the given Options.
 */
package app.image;

public interface EncodeStrategyProvider extends ResourceEncoder {
  int getEncodeStrategy(Options options);
}
