/*
 * Carries a FieldError for each of four contact fields (first name, last name, phone, email) as a
 * CheckoutState, with value equality over all four.
 */
package app.checkout3;

import app.support.FieldError;

import java.util.Objects;

public final class InvalidContactInfo extends CheckoutState {

    public final FieldError firstNameState;
    public final FieldError lastNameState;
    public final FieldError phoneNumberState;
    public final FieldError emailAddressState;

    /**
     * Keeps each reference as passed, with no checks; null is accepted here, but hashCode below
     * cannot handle it.
     */
    public InvalidContactInfo(FieldError firstNameState, FieldError lastNameState,
                FieldError phoneNumberState, FieldError emailAddressState) {

        this.firstNameState = firstNameState;
        this.lastNameState = lastNameState;
        this.phoneNumberState =  phoneNumberState;
        this.emailAddressState = emailAddressState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InvalidContactInfo)) return false;
        InvalidContactInfo other = (InvalidContactInfo) obj;
        // Fields match by equals, so separate but equal FieldError objects
        // make instances equal.
        if (!Objects.equals(this.firstNameState, other.firstNameState)) return false;
        if (!Objects.equals(this.lastNameState, other.lastNameState)) return false;
        if (!Objects.equals(this.phoneNumberState, other.phoneNumberState)) return false;
        if (!Objects.equals(this.emailAddressState, other.emailAddressState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, which is null-safe through Objects.equals, this calls hashCode on every
        // field, so a null FieldError throws NullPointerException. Fields fold with multiplier 31:
        // hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int result = firstNameState.hashCode();
        result = 31 * result + lastNameState.hashCode();
        result = 31 * result + phoneNumberState.hashCode();
        result = 31 * result + emailAddressState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as "null"; each FieldError appears through its own toString.
        return "InvalidContactInfo(" +
                "firstNameState=" + firstNameState +
                ", lastNameState=" + lastNameState +
                ", phoneNumberState=" + phoneNumberState +
                ", emailAddressState=" + emailAddressState +
                ')';
    }
}
