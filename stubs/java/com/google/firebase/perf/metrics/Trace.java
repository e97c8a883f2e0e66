// Stand-in for the unserved firebase-perf Trace: only what this app calls.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named trace kept in memory: name {@link #d}, counters {@link #e} by name, sessions
 * {@link #g}, subtraces {@link #h}, start {@link #k} and end {@link #l}.
 */
public class Trace implements Parcelable {
    public final String d;
    public final Map<String, Counter> e = new HashMap<>();
    public final List<PerfSession> g = new ArrayList<>();
    public final ArrayList<Trace> h = new ArrayList<>();
    public Timer k;
    public Timer l;
    private final Map<String, String> attributes = new HashMap<>();

    /**
     * Reads a trace in the layout {@link #writeToParcel} writes. This stand-in holds data only,
     * so {@code dataOnly} changes nothing.
     */
    public Trace(Parcel in, boolean dataOnly) {
        this.d = in.readString();
        this.k = readTimer(in);
        this.l = readTimer(in);
        int counters = in.readInt();
        for (int i = 0; i < counters; i++) {
            Counter counter = new Counter(in);
            e.put(counter.a, counter);
        }
        int attributeCount = in.readInt();
        for (int i = 0; i < attributeCount; i++) {
            attributes.put(in.readString(), in.readString());
        }
        int subtraces = in.readInt();
        for (int i = 0; i < subtraces; i++) {
            h.add(new Trace(in, dataOnly));
        }
        int sessions = in.readInt();
        for (int i = 0; i < sessions; i++) {
            g.add(new PerfSession(in));
        }
    }

    /** Sets the named metric to {@code value}, creating its counter on first use. */
    public void putMetric(String metricName, long value) {
        Counter counter = e.get(metricName);
        if (counter == null) {
            counter = new Counter(metricName);
            e.put(metricName, counter);
        }
        counter.b.set(value);
    }

    /** A copy of the custom attributes. */
    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(d);
        writeTimer(out, k);
        writeTimer(out, l);
        out.writeInt(e.size());
        for (Counter counter : e.values()) {
            counter.writeToParcel(out, flags);
        }
        out.writeInt(attributes.size());
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            out.writeString(attribute.getKey());
            out.writeString(attribute.getValue());
        }
        out.writeInt(h.size());
        for (Trace subtrace : h) {
            subtrace.writeToParcel(out, flags);
        }
        out.writeInt(g.size());
        for (PerfSession session : g) {
            session.writeToParcel(out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static Timer readTimer(Parcel in) {
        if (in.readByte() == 0) {
            return null;
        }
        return new Timer(in.readLong(), in.readLong());
    }

    private static void writeTimer(Parcel out, Timer timer) {
        if (timer == null) {
            out.writeByte((byte) 0);
            return;
        }
        out.writeByte((byte) 1);
        out.writeLong(timer.a);
        out.writeLong(timer.b);
    }
}
