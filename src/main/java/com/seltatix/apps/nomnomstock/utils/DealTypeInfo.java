package com.seltatix.apps.nomnomstock.utils;

/**
 * Deal types named by a deal's metadata. A deal whose metadata is "hidden" is never offered in
 * lists or matched against a basket reward.
 */
public class DealTypeInfo {

    public static class DealType {
        public static final String HIDDEN_META = "hidden";

        /** The type of a hidden deal: no icon, no label. */
        public static final AppConfig.DealTypeInfo Hidden = new DealTypes.DealTypeInfo(0, "");

        private DealType() {
        }
    }

    private DealTypeInfo() {
    }
}
