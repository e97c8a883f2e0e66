package com.seltatix.apps.nomnomstock.model;

/**
 * Registered with the SDK's UserService: the member preferences of this app are the email and
 * push subscriptions.
 */
public class UserPreferencesExtension {
    public final String[] fields = {"emailSubscription", "pushNotificationSubscription"};
}
