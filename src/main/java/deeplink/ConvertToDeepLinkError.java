/*
 * Error mapper exposed through INSTANCE, whose getErrorSubpackage always returns one fixed string
 * and whose toString is ConvertToDeepLink. Any two instances compare equal and share one constant
 * hash, so equals and hashCode stay consistent.
 */
package deeplink;

import app.core.ErrorMapper;

public final class ConvertToDeepLinkError extends ErrorMapper {
    public static final ConvertToDeepLinkError INSTANCE = new ConvertToDeepLinkError();
    @Override
    public final String getErrorSubpackage() {
        return "ContentCardDeepLinkConverterError";
    }
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConvertToDeepLinkError)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 387266650;
    }

    @Override
    public final String toString() {
        return "ConvertToDeepLink";
    }
}
