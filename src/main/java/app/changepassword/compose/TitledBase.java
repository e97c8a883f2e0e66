/*
 * Abstract base giving subclasses one mutable, publicly writable title field.
 */
package app.changepassword.compose;

public abstract class TitledBase {
  public String title;
}
