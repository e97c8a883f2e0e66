/*
 * A password field built on MaterialEditText that draws an indicator icon on the trailing side
 * (right in left-to-right layouts, left in right-to-left) and switches between hidden and visible
 * text when that icon's area is tapped. init reads the styled attributes, records the layout
 * direction, sets a hidden password input type and draws the icon. showIndicator picks the icon
 * from passwordVisible and installs it with setCompoundDrawablesWithIntrinsicBounds, which in
 * TextView passes through the overridden setCompoundDrawables; that override records the drawable
 * that onTouchEvent measures. togglePasswordVisibility swaps the input type, keeps the selection
 * and redraws the icon.
 */
package com.seltatix.apps.NomNomStock.Views.Password;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

public class ShowAndHidePassword extends MaterialEditText {

    private boolean passwordVisible = false;

    /**
     * Read once in init; it decides which side holds the icon and which edge the tap test measures
     * from.
     */
    private boolean leftToRight = true;
    private int hideIconRes = R.drawable.reveal_password_visible;
    private Drawable indicatorDrawable;
    private Rect iconBounds;
    private boolean showToggle;
    private int showIconRes = R.drawable.reveal_password_hidden;
    /**
     * Zero means the icon is drawn untinted.
     */
    private int tintColor = 0;

    public ShowAndHidePassword(Context context) {
        super(context);
        init((AttributeSet) null);
    }

    public ShowAndHidePassword(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public ShowAndHidePassword(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(attributeSet);
    }

    private void init(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ShowHidePasswordEditText);
            // Attribute indexes are positions in the ShowHidePasswordEditText styleable; missing
            // icons keep the field defaults, the toggle flag defaults to true and the tint to 0.
            this.showIconRes = obtainStyledAttributes.getResourceId(1, this.showIconRes);
            this.hideIconRes = obtainStyledAttributes.getResourceId(0, this.hideIconRes);
            this.showToggle = obtainStyledAttributes.getBoolean(2, true);
            this.tintColor = obtainStyledAttributes.getColor(3, 0);
            obtainStyledAttributes.recycle();
        }
        this.leftToRight = isLeftToRight();
        this.passwordVisible = false;
        // 129 = text | password
        setInputTypeKeepSelection(129, true);
        // When the attribute turns the toggle off, only the typeface is reset to the default.
        if (!this.showToggle) {
            setTypeface(Typeface.DEFAULT);
        }
        if (!TextUtils.isEmpty(getText())) {
            showIndicator(true);
        }
        showIndicator(true);
    }

    private boolean isLeftToRight() {
        int i = Build.VERSION.SDK_INT;
        // Layout direction only exists from API 17, so older devices are treated as left-to-right.
        if (i < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return true;
        }
        return i >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getResources().getConfiguration().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        // Keeps the drawable on the trailing side as the indicator; a null there leaves the
        // earlier reference in place.
        if (this.leftToRight && drawable3 != null) {
            this.indicatorDrawable = drawable3;
        } else if (!this.leftToRight && drawable != null) {
            this.indicatorDrawable = drawable;
        }
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
    }

    /**
     * Only stores the colour; it applies the next time the icon is redrawn.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only a finger lift with an indicator present is checked; every other event goes straight
        // to the base view.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP || this.indicatorDrawable == null) {
            return super.onTouchEvent(motionEvent);
        }
        this.iconBounds = this.indicatorDrawable.getBounds();
        int x = (int) motionEvent.getX();
        // A tap within 1.5 icon widths of the indicator's edge toggles visibility
        if (this.leftToRight && ((double) x) >= ((double) getWidth()) - (((double) this.iconBounds.width()) * 1.5d)) {
            togglePasswordVisibility();
            // The action is changed to cancel so the base view treats the gesture as cancelled,
            // not as a tap in the text.
            motionEvent.setAction(MotionEvent.ACTION_CANCEL);
            return super.onTouchEvent(motionEvent);
        } else if (this.leftToRight || ((double) x) > (((double) this.iconBounds.width()) * 1.5d)) {
            return super.onTouchEvent(motionEvent);
        } else {
            togglePasswordVisibility();
            motionEvent.setAction(MotionEvent.ACTION_CANCEL);
            return super.onTouchEvent(motionEvent);
        }
    }

    private void showIndicator(boolean show) {
        Drawable drawable;
        if (show) {
            if (this.passwordVisible) {
                drawable = ContextCompat.getDrawable(getContext(), this.hideIconRes);
            } else {
                drawable = ContextCompat.getDrawable(getContext(), this.showIconRes);
            }
            // Mutating gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            drawable.mutate();
            if (this.tintColor == 0) {
                // The icon goes in the right slot for left-to-right and the left slot otherwise.
                setCompoundDrawablesWithIntrinsicBounds(this.leftToRight ? null : drawable, null, this.leftToRight ? drawable : null, null);
                return;
            }
            Drawable wrap = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrap, this.tintColor);
            setCompoundDrawablesWithIntrinsicBounds(this.leftToRight ? null : wrap, null, this.leftToRight ? wrap : null, null);
            return;
        }
        setCompoundDrawables(null, null, null, null);
    }

    private void togglePasswordVisibility() {
        // 129 = text | password, 145 = text | visible password
        if (this.passwordVisible) {
            setInputTypeKeepSelection(129, true);
        } else {
            setInputTypeKeepSelection(145, true);
        }
        // The flag flips after the input type changes, so the redraw below shows hideIconRes while
        // the text is visible.
        this.passwordVisible = !this.passwordVisible;
        showIndicator(true);
    }

    @Override
    protected void finalize() throws Throwable {
        this.indicatorDrawable = null;
        this.iconBounds = null;
        super.finalize();
    }

    /**
     * Reads the selection before setInputType and sets it again afterwards, so the cursor stays
     * where it was.
     */
    private void setInputTypeKeepSelection(int type, boolean keepSelection) {
        int selectionStart = -1;
        int selectionEnd = -1;
        if (keepSelection) {
            selectionStart = getSelectionStart();
            selectionEnd = getSelectionEnd();
        }
        setInputType(type);
        if (keepSelection) {
            setSelection(selectionStart, selectionEnd);
        }
    }

    public int getVisiblityIndicatorShow() {
        return this.showIconRes;
    }

    /**
     * Only stores the id; the icon changes at the next redraw, such as the next toggle.
     */
    public void setVisiblityIndicatorShow(int resId) {
        this.showIconRes = resId;
    }

    public int getVisiblityIndicatorHide() {
        return this.hideIconRes;
    }

    public void setVisiblityIndicatorHide(int resId) {
        this.hideIconRes = resId;
    }
}
