/*
 * State subclass without members, exposed through one static INSTANCE field.
 */
package app.auth;

public final class ReadyState extends State {
    public static final ReadyState INSTANCE = new ReadyState();
}
