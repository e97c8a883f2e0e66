// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Checks of form fields under another name. */
public class TextValidator extends ValidationUtils {
    protected TextValidator() {
    }
}
