// Stand-in for the vendor SDK, written for this project.
package com.seltatix.PunchhSDK.Utils;

/** Constants of the loyalty client. */
public class PunchhConstants {
    /** Where a message was read; sent with the read receipt. */
    public enum ReadSource {
        ReadThroughApp("read_through_app"), OpenViaPushNotification("open_via_push_notification");

        public final String value;

        ReadSource(String value) {
            this.value = value;
        }
    }
}
