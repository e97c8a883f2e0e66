/*
 * Holds up to three byte arrays and a string resource id. The constructors differ only in how many
 * arrays they fill, leaving the rest null and the resource id 0. Several getters return the same
 * slot; four of them read the first array.
 */
package com.seltatix.apps.nomnomstock.utils;

/**
 * One service's encoded keys (and the string resource that names the key), handed to KeyDecryptor.
 */
public class StaticMapConfig {
    private final byte[] first;
    private final byte[] second;
    private final byte[] third;
    private final int keyResId;

    public StaticMapConfig(byte[] key, int keyResId) {
        this(key, null, null, keyResId);
    }

    public StaticMapConfig(byte[] first, byte[] second) {
        this(first, second, null, 0);
    }

    public StaticMapConfig(byte[] first, byte[] second, byte[] third) {
        this(first, second, third, 0);
    }

    private StaticMapConfig(byte[] first, byte[] second, byte[] third, int keyResId) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.keyResId = keyResId;
    }

    public int getKeyResId() {
        return keyResId;
    }

    public byte[] getGeocoderKey() {
        return first;
    }

    public byte[] getOloKey() {
        return first;
    }

    public byte[] getPunchhApiKey() {
        return first;
    }

    public byte[] getPunchhSecretKey() {
        return second;
    }

    public byte[] getPunchhProductKey() {
        return third;
    }

    public byte[] getRouteApiKey() {
        return first;
    }

    /**
     * Reads the same second array as the secret-key getter, so it is null when the one-array
     * constructor was used.
     */
    public byte[] getStaticMapApiKey() {
        return second;
    }
}
