/*
 * Holds one AnimatedBoolean, fixed at construction because the field is final.
 */
package app.credentials;

import app.compose.AnimatedBoolean;

public final class ProviderHolder {

    public final AnimatedBoolean service;

    public ProviderHolder(AnimatedBoolean service) {
        this.service = service;
    }
}
