// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Text messages. */
public class SmsUtils {
    public static void sendSms(Activity activity, String number, String body) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number)));
        i.putExtra("sms_body", body);
        activity.startActivity(i);
    }
}
