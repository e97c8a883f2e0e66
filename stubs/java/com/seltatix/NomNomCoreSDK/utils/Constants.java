// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.utils;


/** Constants of the SDK. */
public class Constants {
    public static final String ANSWER_SEPARATOR = "\\|";
}
