/*
 * Turns a notification JSON string into a NotificationContent. Title and body objects, each with
 * text and color, are read through getString. Button and image are optional objects, and metadata
 * falls back to an empty JsonReader. Any exception during parsing yields null, so callers must
 * handle null. The abstract methods leave reflection-based field, constructor and support lookups
 * to subclasses.
 */
package app.ui2;

import json.JsonReader;
import notification.NotificationBody;
import notification.NotificationButton;
import notification.NotificationContent;
import notification.NotificationImage;
import notification.NotificationTitle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class NotificationParser {
    public static NotificationContent parseNotification(String notificationJson) {
        try {
            JsonReader json = new JsonReader(notificationJson);
            JsonReader titleJson = json.getObject("title");
            NotificationTitle title = new NotificationTitle(titleJson.getString("text"), titleJson.getString("color"));
            JsonReader bodyJson = json.getObject("body");
            NotificationBody body = new NotificationBody(bodyJson.getString("text"), bodyJson.getString("color"));
            JsonReader buttonJson = json.optObject("button");
            // A button also needs backgroundColor; its deepLink defaults to an empty string.
            NotificationButton button = buttonJson != null ? new NotificationButton(buttonJson.getString("text"), buttonJson.getString("color"), buttonJson.getString("backgroundColor"), buttonJson.optString("deepLink", "")) : null;
            JsonReader imageJson = json.optObject("image");
            // An image needs name; its url defaults to an empty string.
            NotificationImage image = imageJson != null ? new NotificationImage(imageJson.getString("name"), imageJson.optString("url", "")) : null;
            JsonReader metadataJson = json.optObject("metadata");
            if (metadataJson == null) {
                metadataJson = new JsonReader();
            }
            return new NotificationContent(title, body, button, image, metadataJson);
        } catch (Exception e) {
            return null;
        }
    }

    public abstract Method findFieldGetter(Class clazz, Field field);

    public abstract Constructor findConstructor(Class clazz);

    public abstract String[] getFieldNames(Class clazz);

    public abstract boolean isSupported(Class clazz);
}
