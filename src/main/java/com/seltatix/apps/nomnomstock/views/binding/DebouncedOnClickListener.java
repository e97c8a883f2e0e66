package com.seltatix.apps.nomnomstock.views.binding;

/**
 * ButterKnife's debouncing click listener under the name the bindings use: a click that comes
 * before the previous one has been handled is dropped; doClick handles the rest.
 */
public abstract class DebouncedOnClickListener extends butterknife.internal.DebouncingOnClickListener {
}
