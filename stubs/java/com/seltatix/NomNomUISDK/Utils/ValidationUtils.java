// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Checks of form fields. */
public class ValidationUtils {
    protected ValidationUtils() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidPhone(String phone, int length) {
        return phone != null && phone.replaceAll("[^0-9]", "").length() == length;
    }

    public static boolean isValidPhoneNumber(String phone, int length) {
        return isValidPhone(phone, length);
    }

    public static boolean isPhoneValid(String phone, int length) {
        return isValidPhone(phone, length);
    }

    public static boolean isValidZipCode(String zip, int length) {
        return zip != null && zip.trim().matches("[0-9]{" + length + "}");
    }

    public static boolean isZipValid(String zip, int length) {
        return isValidZipCode(zip, length);
    }

    public static boolean hasText(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }

    public static boolean isNotEmpty(String s) {
        return hasText(s);
    }

    public static boolean isValidLength(String s, int min) {
        return s != null && s.length() >= min;
    }

    public static boolean hasValidLength(String s, int min, int max) {
        return s != null && s.length() >= min && s.length() <= max;
    }

    public static boolean isValidName(String name) {
        return name != null && name.trim().matches("[\\p{L} .'-]+");
    }

    public static boolean isNameValid(String name) {
        return isValidName(name);
    }

    public static boolean isValidPassword(String password, int min, int max) {
        return hasValidLength(password, min, max);
    }

    /** True when someone born on the date is at least minAge years old today. */
    public static boolean isOldEnough(int year, int month, int day, int minAge) {
        java.util.Calendar limit = java.util.Calendar.getInstance();
        limit.add(java.util.Calendar.YEAR, -minAge);
        java.util.Calendar birth = java.util.Calendar.getInstance();
        birth.set(year, month, day, 0, 0, 0);
        return !birth.after(limit);
    }

    public static boolean isValidBirthday(int year, int month, int day, int minAge) {
        return isOldEnough(year, month, day, minAge);
    }

    public static String removeSpaces(String s) {
        return s == null ? null : s.replace(" ", "");
    }
}
