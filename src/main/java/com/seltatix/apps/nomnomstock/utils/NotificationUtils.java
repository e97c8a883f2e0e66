package com.seltatix.apps.nomnomstock.utils;

/**
 * The order-ready notification's actions, sent as local broadcasts whose action is value.
 */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    public enum NotificationEvent {
        NotificationImHereClicked,
        NotificationImHereCanceled,
        NotificationStartAnywayClicked,
        NotificationUpdateSettingsClicked;

        public final String value;

        NotificationEvent() {
            this.value = "com.seltatix.apps.nomnomstock." + name();
        }
    }
}
