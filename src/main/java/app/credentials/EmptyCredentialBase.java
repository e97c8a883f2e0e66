/*
 * Abstract AnimationListener whose protected constructor passes null for all three superclass
 * arguments.
 */
package app.credentials;

public abstract class EmptyCredentialBase extends AnimationListener {

    protected EmptyCredentialBase() {
        super(null, null, null);
    }
}
