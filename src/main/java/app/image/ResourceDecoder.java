package app.image;

import java.io.IOException;

import resource.Resource;

/**
 * An interface for decoding resources to create {@link Resource}s.
 */
public interface ResourceDecoder {

  /**
   * Returns {@code true} if this decoder can decode the given source.
   */
  boolean handles(Object source, Options options) throws IOException;

  /**
   * Returns a {@link Resource} containing the decoded resource data.
   */
  Resource decode(Object source, int width, int height, Options options) throws IOException;
}
