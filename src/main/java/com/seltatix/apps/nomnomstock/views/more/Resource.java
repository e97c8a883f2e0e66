package com.seltatix.apps.nomnomstock.views.more;

/**
 * One result delivered to a screen: the data (may be null) or the error that replaced it.
 */
public class Resource<T> {
    private final T data;
    private final Throwable error;

    public Resource(T data) {
        this(data, null);
    }

    public Resource(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
