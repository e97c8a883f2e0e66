/*
 * Zero-argument function whose behaviour is chosen by variant, pairing a stored index with a
 * stored target object. Variants 3 and 6 call a callback on the target with the index and return
 * Unit. Variant 7 builds a new ObservableScrollState, and variant 0 reads paragraph bounds from a
 * layout. The remaining variants forward the index and target to static helpers.
 */
package app.compat.util;

import android.app.Activity;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import java.net.URL;

import json.JsonValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.menu.categories.MenuCategoriesScreenState;
import app.scroll.ObservableScrollState;
import app.feedback.RatingState;
import text.LayoutOutput;

public final class LazyValueSupplier implements Function0 {
    public final int variant;
    public final int index;
    public final Object target;

    @Override
    public final Object invoke() {
        // The target's runtime type must match the variant; a mismatch fails with
        // ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                // Reads the bounds of paragraph number index from the LayoutOutput held in the
                // target's e field.
                return ((LayoutOutput) ((androidx.datastore.preferences.protobuf.l_2) this.target).e).paragraphs.boundsOf(this.index);
            case 1: {
                Activity activity = (Activity) this.target;
                return ViewUtils.b(this.index, activity);
            }
            case 2: {
                Orientation orientation = (Orientation) this.target;
                return ViewUtils.a(this.index, orientation);
            }
            case 3: {
                ((MenuCategoriesScreenState) this.target).onTopCategorySelected.invoke(this.index);
                return Unit.INSTANCE;
            }
            case 4: {
                URL url = (URL) this.target;
                return BrazeImageUtils.d(this.index, url);
            }
            case 5: {
                JsonValue value = (JsonValue) this.target;
                return JsonUtils.c(this.index, value);
            }
            case 6: {
                ((RatingState) this.target).onRatingSelected.invoke(this.index);
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 onChange = (Function0) this.target;
                // Starts the scroll state from the index with 0.0 as its second value, and hands
                // the target over as the change callback.
                return new ObservableScrollState(this.index, 0.0F, onChange);
            }
            case 8: {
                com.braze.managers.w_2 manager = (com.braze.managers.w_2) this.target;
                return com.braze.managers.w_2.a(this.index, manager);
            }
            default:
                // Every variant above 7 except 8 lands here, and the target must then be an
                // Integer.
                return com.braze.managers.z0_2.a((Integer) this.target, this.index);
        }
    }

    /**
     * The two constructors differ only in the order of the index and the target. Both take the
     * variant last.
     */
    public LazyValueSupplier(int i, Object obj, int i2) {
        this.variant = i2;
        this.index = i;
        this.target = obj;
    }

    public LazyValueSupplier(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.index = i;
    }
}
