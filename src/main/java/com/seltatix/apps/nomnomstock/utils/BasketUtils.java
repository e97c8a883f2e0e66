package com.seltatix.apps.nomnomstock.utils;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;

/**
 * Checks on the basket before checkout: it has items, and for curbside the car type and colour
 * custom fields (labelled "...Car Type"/"...Model" and "...Car Color"/"...Color") are filled in.
 */
public final class BasketUtils {
    private BasketUtils() {
    }

    public static boolean isReadyForCheckout(Basket basket) {
        return basket != null && basket.store != null && basket.getTotalProductsCount() > 0;
    }

    private static BasketCustomField findField(Basket basket, String exactLabel, String part) {
        if (basket == null || basket.customFields == null) {
            return null;
        }
        for (BasketCustomField field : basket.customFields) {
            String label = field.label;
            if (label != null && (label.equalsIgnoreCase(exactLabel) || label.contains(part))) {
                return field;
            }
        }
        return null;
    }

    private static boolean isMissing(BasketCustomField field) {
        return field != null && TextUtils.isEmpty(field.value);
    }

    public static boolean requiresCarType(Basket basket) {
        return isMissing(findField(basket, "Select Car Type", "Model"));
    }

    public static boolean requiresCarColor(Basket basket) {
        return isMissing(findField(basket, "Select Car Color", "Color"));
    }

    public static boolean needsCarColor(Basket basket) {
        return requiresCarColor(basket);
    }

    /** The restaurant asks for the colour only when it has a colour field and it is required. */
    public static boolean needsCarColorForRestaurant(Basket basket) {
        BasketCustomField field = findField(basket, "Select Car Color", "Color");
        return field != null && field.required && TextUtils.isEmpty(field.value);
    }
}
