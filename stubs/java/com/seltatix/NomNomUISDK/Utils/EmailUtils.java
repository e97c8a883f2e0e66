// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** E-mail. */
public class EmailUtils {
    public static void sendEmail(Activity activity, String to, String subject, String body) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(i, subject));
    }
}
