// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;


/** Readable error messages. */
public class ErrorParser {
    public static String getMessage(Exception e) {
        if (e == null) {
            return null;
        }
        return e.getMessage() == null || e.getMessage().isEmpty() ? "Something went wrong. Please try again." : e.getMessage();
    }
}
