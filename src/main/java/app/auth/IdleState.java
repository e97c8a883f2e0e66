/*
 * State subclass with no members, shared through the static INSTANCE field.
 */
package app.auth;

public final class IdleState extends State {
    public static final IdleState INSTANCE = new IdleState();
}
