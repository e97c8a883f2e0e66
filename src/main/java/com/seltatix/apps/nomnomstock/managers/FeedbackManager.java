/*
 * Appends the guest's contact details below the feedback message, one item per line, and sends the
 * request through Loyalty; any exception from sending reaches the caller.
 */
package com.seltatix.apps.nomnomstock.managers;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Models.FeedbackRequest;

/**
 * Sends the member's feedback to the loyalty API; a guest's name, email and phone go with the
 * message so the restaurant can answer.
 */
public final class FeedbackManager {
    private FeedbackManager() {
    }

    public static void submit(FeedbackRequest request, String firstName, String lastName, String email,
                              String phone) throws Exception {
        StringBuilder contact = new StringBuilder();
        // When both names are null or empty, the text trims to "", which appendLine skips. One
        // name alone gives that name without stray spaces.
        appendLine(contact, (nonNull(firstName) + " " + nonNull(lastName)).trim());
        appendLine(contact, email);
        appendLine(contact, phone);
        if (contact.length() > 0) {
            // The caller's request is changed before sending, so it keeps the contact lines even
            // if sending throws. A null message becomes "", followed by a blank line and then the
            // contact lines.
            request.setMessage(nonNull(request.getMessage()) + "\n\n" + contact);
        }
        Loyalty.sendFeedback(request);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static void appendLine(StringBuilder builder, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(value);
        }
    }
}
