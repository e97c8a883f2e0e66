// Stand-in for the unserved firebase-perf Counter: only what this app calls.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

/** A named count kept in memory: the name is {@link #a}, the value {@link #b}. */
public class Counter implements Parcelable {
    public final String a;
    public final AtomicLong b;

    Counter(String name) {
        this.a = name;
        this.b = new AtomicLong(0);
    }

    /** Reads a counter in the layout {@link #writeToParcel} writes: the name, then the value. */
    public Counter(Parcel in) {
        this.a = in.readString();
        this.b = new AtomicLong(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeLong(b.get());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
