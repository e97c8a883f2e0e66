package app.config2;

import datasource.MenuDataSource;
import repository.MenuRepository;

public final class Defaults {
  public static final Defaults INSTANCE = new Defaults();
  /**
   * Created once when the class loads, with a null data source.
   */
  public static final MenuRepository DEFAULT_SETTINGS = new MenuRepository((MenuDataSource) null);

}
