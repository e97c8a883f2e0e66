package com.seltatix.apps.nomnomstock.utils;

import android.text.TextUtils;

import com.seltatix.apps.nomnomstock.R;

/**
 * Maps a deal's metadata to the badge shown for it: the metadata text is the deal type's label,
 * shown beside the tag icon.
 */
public final class DealTypes {

    /** A deal type's badge; imageRes is the same icon as iconRes. */
    public static class DealTypeInfo extends AppConfig.DealTypeInfo {
        public final int imageRes;

        public DealTypeInfo(int imageRes, String label) {
            super(imageRes, label);
            this.imageRes = imageRes;
        }
    }

    private DealTypes() {
    }

    /** Null when the metadata names no type; DealTypeInfo.DealType.Hidden for a hidden deal. */
    public static DealTypeInfo fromMetaData(String metaData) {
        if (TextUtils.isEmpty(metaData) || metaData.trim().isEmpty()) {
            return null;
        }
        String type = metaData.trim();
        if (type.equalsIgnoreCase(com.seltatix.apps.nomnomstock.utils.DealTypeInfo.DealType.HIDDEN_META)) {
            return (DealTypeInfo) com.seltatix.apps.nomnomstock.utils.DealTypeInfo.DealType.Hidden;
        }
        return new DealTypeInfo(R.drawable.ic_deals_pill_tag_icon, type);
    }
}
