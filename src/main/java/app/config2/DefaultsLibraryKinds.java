package app.config2;

// Split from Defaults.java: the camera pipe's default settings, left out of the build and moved verbatim.
// repository.MenuRepository and datasource.MenuDataSource are CameraX internals the shrinker merged under these
// names (app.session2.SessionProvider reads the repository's component as a CameraPipe); nothing of the app
// reads DEFAULT_SETTINGS.

import datasource.MenuDataSource;
import repository.MenuRepository;

public final class DefaultsLibraryKinds {
  /**
   * Created once when the class loads, with a null data source.
   */
  public static final MenuRepository DEFAULT_SETTINGS = new MenuRepository((MenuDataSource) null);
}
