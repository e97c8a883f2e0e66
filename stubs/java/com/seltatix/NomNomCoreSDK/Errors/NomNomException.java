// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Errors;

/** Failure reported by the ordering API or by the SDK itself; the message is readable text. */
public class NomNomException extends Exception {
    public int statusCode;

    public NomNomException(String message) {
        super(message);
    }

    public NomNomException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
