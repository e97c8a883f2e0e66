/*
 * Singleton ErrorMapper whose error subpackage is a fixed string. Equality is by type, with a
 * constant hash to match.
 */
package app.dinein;

import app.core.ErrorMapper;

public final class CreateDineInCartErrorState extends ErrorMapper {
    public static final CreateDineInCartErrorState INSTANCE = new CreateDineInCartErrorState();

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "CreateDineInBasketUseCaseCreateDineInCartError";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CreateDineInCartErrorState);
    }

    public final int hashCode() {
        return 860736156;
    }

    /**
     * The printed label differs from the value of getErrorSubpackage, so the two strings cannot
     * stand in for each other.
     */
    public final String toString() {
        return "CreateDineInCart";
    }
}
