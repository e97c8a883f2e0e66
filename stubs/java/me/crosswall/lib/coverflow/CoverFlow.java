// Stand-in for the unserved crosswall CoverFlow: only what this app calls.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Lays the pages of a ViewPager out as a cover flow: each page is shifted sideways by its
 * distance from the centre times the page margin, plus a spacing that grows with that distance
 * up to {@link #MAX_SPACE} pixels.
 */
public class CoverFlow {
    static final float MAX_SPACE = 50f;

    CoverFlow(Builder builder) {
        if (builder.viewPager == null) {
            throw new IllegalArgumentException("A ViewPager must be given with with()");
        }
        final float pagerMargin = builder.pagerMargin;
        final float spaceSize = builder.spaceSize;
        builder.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float shift = position * pagerMargin;
                float space = Math.min(Math.abs(position * spaceSize), MAX_SPACE);
                shift += position > 0 ? space : -space;
                page.setTranslationX(shift);
            }
        });
    }

    public static class Builder {
        ViewPager viewPager;
        float pagerMargin;
        float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        /** The page margin, in pixels. */
        public Builder a(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        /** The spacing added per page of distance from the centre, in pixels. */
        public Builder b(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
