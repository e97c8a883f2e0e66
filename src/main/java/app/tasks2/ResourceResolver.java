/*
 * Maps an int to a String; the Companion field is implicitly static and final.
 */
package app.tasks2;

public interface ResourceResolver {

    Factory Companion = Factory.INSTANCE;

    String resolve(int i);

}
