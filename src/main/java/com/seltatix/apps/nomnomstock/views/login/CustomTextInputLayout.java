/*
 * Extends the Material TextInputLayout with setters for the floating label's collapsed and
 * expanded typefaces, reaching a private helper object through reflection. The constructor looks
 * up the private collapsingTextHelper field and its two typeface setters once. If any lookup
 * fails, all three references are cleared and the error is logged. Both public setters then do
 * nothing in that case; otherwise they invoke the cached method and report any invocation failure
 * instead of throwing.
 */
package com.seltatix.apps.nomnomstock.views.login;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import logging.util.Logger;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * The superclass's private label helper, or null when reflection setup failed; both setters
     * test it before use.
     */
    private Object collapsingTextHelper;

    /**
     * Cached so each setter call skips the lookup; usable only while collapsingTextHelper is
     * non-null.
     */
    private Method collapsedTypefaceMethod;
    private Method expandedTypefaceMethod;

    public CustomTextInputLayout(Context context, AttributeSet attrs)
    {
        // Delegates with a zero default style attribute.
        this(context, attrs, 0);
    }

  public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
      super(context, attrs, defStyleAttr);
      // Called after super, when the inherited field already holds its helper instance.
      initTypefaceReflection();
  }


  // Reaches the private collapsing text helper so its typefaces can be set
  private void initTypefaceReflection() {
      try {

          // Looked up on TextInputLayout.class rather than getClass(), since getDeclaredField only
          // sees fields declared by that exact class.
          Field collapsingTextHelperField = TextInputLayout.class.getDeclaredField("collapsingTextHelper");
          collapsingTextHelperField.setAccessible(true);
          collapsingTextHelper = collapsingTextHelperField.get(this);

          // getDeclaredMethod on the helper's runtime class finds only methods declared there, not
          // inherited ones.
          collapsedTypefaceMethod = collapsingTextHelper.getClass().getDeclaredMethod("setCollapsedTypeface", Typeface.class);
          collapsedTypefaceMethod.setAccessible(true);

          expandedTypefaceMethod = collapsingTextHelper.getClass().getDeclaredMethod("setExpandedTypeface", Typeface.class);
          expandedTypefaceMethod.setAccessible(true);

      }
      catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException ex) {
          // Clearing all three means a failure after the field was read never leaves a helper
          // without its methods, so the setters' single null check is enough.
          collapsingTextHelper = null;
          collapsedTypefaceMethod = null;
          expandedTypefaceMethod = null;
          Logger.error(ex);
      }
  }

    public void setCollapsedTypeface(Typeface typeface) {
        // Does nothing when reflection setup failed.
        if (this.collapsingTextHelper == null) return;

        try {
            // Errors thrown inside the helper arrive wrapped in InvocationTargetException and are
            // printed, not rethrown.
            collapsedTypefaceMethod.invoke(collapsingTextHelper, typeface);
        } catch (IllegalAccessException | IllegalArgumentException
                | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void setExpandedTypeface(Typeface typeface) {
        if (this.collapsingTextHelper == null) return;

        try {
            // Same path as the collapsed setter, but failures go to the app Logger.
            expandedTypefaceMethod.invoke(collapsingTextHelper, typeface);
        } catch (IllegalAccessException | IllegalArgumentException
                | InvocationTargetException e) {
            Logger.error(e);
        }
    }
}
