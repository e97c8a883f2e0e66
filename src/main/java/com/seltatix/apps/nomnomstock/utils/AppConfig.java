package com.seltatix.apps.nomnomstock.utils;

/**
 * Settings of the legacy app: modes, layout choices and the encoded service keys.
 * The keys are kept encoded (KeyDecryptor turns them into tokens); none is shipped with this
 * source, so each is empty.
 */
public final class AppConfig {

    public enum AppMode { Earn, Pay }

    public enum LayoutMode { Grid, List }

    public enum EmptyStateType { NearBy, Favorite, Recent, Search }

    public enum StoreTab { NearBy, Favorite, Recent }

    public enum StoreScreen { Search, Home, Detail }

    public enum Events { Transaction, Selection }

    /** What a store card shows; passed to StoreView bindings. */
    public enum Settings { Default, Compact }

    /** What a map store card shows. */
    public enum StoreDetails { Default, Compact }

    /** How a deal type is shown: its icon and label. */
    public static class DealTypeInfo {
        public final int iconRes;
        public final int iconResId;
        public final String label;

        public DealTypeInfo(int iconRes, String label) {
            this.iconRes = iconRes;
            this.iconResId = iconRes;
            this.label = label;
        }
    }

    private static final int TIMEOUT_SECONDS = 30;

    public static AppMode appMode = AppMode.Earn;
    public static LayoutMode layoutMode = LayoutMode.Grid;
    public static LayoutMode productLayoutMode = LayoutMode.Grid;

    /** The store whose menu the drawer's menu screen shows: the ordering server's first store (the shipped id is not in the tree). */
    public static int globalMenuStoreId = 101;
    public static String nutritionInfoUrl = "";
    public static String termsAndConditionsUrl = "";
    public static String readOnlyMessage = "";

    public static byte[] oloKey = new byte[0];
    public static byte[] punchhApiKey = new byte[0];
    public static byte[] punchhSecretKey = new byte[0];
    public static byte[] punchhProductKey = new byte[0];
    public static byte[] geocoderKey = new byte[0];
    public static byte[] perimeterXAppId = new byte[0];
    public static final byte[] ROUTE_API_KEY = new byte[0];
    public static final byte[] STATIC_MAP_API_KEY = new byte[0];

    private AppConfig() {
    }

    public static int getTimeoutSeconds() {
        return TIMEOUT_SECONDS;
    }
}
