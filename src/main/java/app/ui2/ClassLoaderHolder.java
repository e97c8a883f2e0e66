/*
 * Holds DEFAULT, set to 0 when the class is first initialized.
 */
package app.ui2;

public abstract class ClassLoaderHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
