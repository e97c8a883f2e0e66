/*
 * Each instance holds its own thread-safe map, so threads can read and write it at once without
 * outside locking.
 */
package branch.sdk;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.regex.Pattern;

public final class HexKeyCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    static {
        Pattern.compile("\\p{XDigit}+");
    }
}
