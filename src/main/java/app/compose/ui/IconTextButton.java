/*
 * Stateless marker variant of CodeCardContent: every instance equals every other, and all
 * instances share one hash code taken from a drawable resource id.
 */
package app.compose.ui;

import com.selnonex.dairyqueen.production.R;

public final class IconTextButton extends CodeCardContent {

    public IconTextButton() {

    }

    /**
     * Any two IconTextButton instances compare equal, which keeps the constant hashCode below
     * consistent with equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof IconTextButton)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return R.drawable.ic_locate;
    }

    public final String toString() {
        return "IconTextButton(iconResource=2131231027)";
    }
}
