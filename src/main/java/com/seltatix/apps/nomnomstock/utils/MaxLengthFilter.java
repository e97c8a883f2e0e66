/*
 * Caps the digits in a text field. It counts the digits the edit keeps outside the replaced range,
 * then trims surplus digits from the incoming text while letting every other character through.
 */
package com.seltatix.apps.nomnomstock.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for the phone fields: keeps at most the given number of digits. The separators that
 * the fields' formatting watcher inserts ("(612) 555-0142") do not count.
 */
public class MaxLengthFilter implements InputFilter {
    private final int maxDigits;

    public MaxLengthFilter(int maxLength) {
        this.maxDigits = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = digits(dest, 0, dstart) + digits(dest, dend, dest.length());
        int room = maxDigits - kept;
        int incoming = digits(source, start, end);
        // Returning null accepts the input unchanged. With a limit of 10, 8 kept digits and a
        // paste of 4299, room is 2 and incoming is 4, so the loop returns 42.
        if (incoming <= room) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                if (room <= 0) {
                    continue;
                }
                room--;
            }
            out.append(c);
        }
        return out;
    }

    private static int digits(CharSequence text, int from, int to) {
        int count = 0;
        for (int i = from; i < to; i++) {
            if (Character.isDigit(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }
}
