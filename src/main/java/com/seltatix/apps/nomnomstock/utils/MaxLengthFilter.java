package com.seltatix.apps.nomnomstock.utils;

import android.text.InputFilter;

/**
 * Input filter that keeps a field to at most the given number of characters.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    public MaxLengthFilter(int maxLength) {
        super(maxLength);
    }
}
