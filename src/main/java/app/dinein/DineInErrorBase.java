/*
 * Abstract DineInBaseModel subtype that adds no members, so it inherits only title.
 */
package app.dinein;

public abstract class DineInErrorBase extends DineInBaseModel {
}
