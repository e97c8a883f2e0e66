package com.seltatix.apps.nomnomstock.model;

/**
 * Registered with the SDK's UserService: the member profile of this app carries birthday and
 * ZIP code beside the SDK's own fields.
 */
public class UserProfileExtension {
    public final String[] fields = {"birthday", "zipCode"};
}
