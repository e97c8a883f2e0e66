/*
 * Reads contact fields from one of two concrete forms, ContactInfoEditing or ContactInfoSubmitted,
 * chosen by instanceof checks. Any other subclass makes both methods throw
 * NoWhenBranchMatchedException.
 */
package app.feedback;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

public abstract class PhoneInput {
    /**
     * Despite its name, this returns the email address: the editing form's emailAddressState.a.b
     * or the submitted emailAddress, passed through u30.k_2.Z and then toString.
     */
    public final String formatted() {
        if (this instanceof ContactInfoEditing) {
            return u30.k_2.Z(((ContactInfoEditing) this).emailAddressState.a.b).toString();
        }
        if (this instanceof ContactInfoSubmitted) {
            return u30.k_2.Z(((ContactInfoSubmitted) this).emailAddress).toString();
        }
        throw new NoWhenBranchMatchedException();
    }

    // Keeps only the digits of the phone number
    public final String digits() throws IOException {
        // Example: "(555) 123-4567" yields "5551234567", and a number with no digits yields an
        // empty string. Character.isDigit also keeps non-ASCII Unicode digits.
        if (this instanceof ContactInfoEditing) {
            String str = ((ContactInfoEditing) this).phoneNumberState.a.b;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            return sb.toString();
        }
        if (this instanceof ContactInfoSubmitted) {
            StringBuilder sb2 = new StringBuilder();
            String str2 = ((ContactInfoSubmitted) this).phoneNumber;
            for (int i2 = 0; i2 < str2.length(); i2++) {
                char charAt2 = str2.charAt(i2);
                if (Character.isDigit(charAt2)) {
                    sb2.append(charAt2);
                }
            }
            return sb2.toString();
        }
        throw new NoWhenBranchMatchedException();
    }
}
