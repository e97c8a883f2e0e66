/*
 * Layout node state plus two child operations: markAllDirty sets dirty on children, and
 * layoutChild measures one child through a measurer taken from cachedHelper or the parent, then
 * copies the results onto the child.
 */
package app.layout;

import app.layout.measure.ApplicationInfo;
import app.layout.measure.EditProfileCallbacks;

/**
 * Base for any node-based layout.
 */
public abstract class LayoutNode2 extends LoadedDealsState {

    public int leftOffset = 0;
    public int topOffset = 0;

    public int rightOffset = 0;
    public int bottomOffset = 0;

    public int measuredWidth = 0;
    public int measuredHeight = 0;

    public boolean dirty = false;

    public int scrollX = 0;
    public int scrollY = 0;

    public final ApplicationInfo sharedParams = new ApplicationInfo();
    public EditProfileCallbacks cachedHelper = null;

    public abstract void measureChild(
            int leftCache, int topCache, int rightCache, int bottomCache
    );

    /**
     * Only the first childCount slots are visited, and null entries are skipped; no flag is ever
     * cleared here.
     */
    @Override
    public final void markAllDirty() {
        for (int it = 0; it < this.childCount; ++it) {
            RenderConfig child = this.children[it];
            if (child != null) {
                child.dirty = true;
            }
        }
    }

    public final void layoutChild(int x, int y, int width, int height, RenderConfig child) {
        EditProfileCallbacks helper;
        // Walk up to the parent to find a measurer when none is cached yet.
        for(;;) {
             // With an empty cache and a parent, the first pass copies parent.measurer into
             // cachedHelper and the next pass returns it, so later calls skip the parent; a null
             // parent measurer ends the search with helper null.
             helper = this.cachedHelper;
             if (helper != null) {
                 break;
             }
             if (this.parent == null) {
                 break;
             }
             this.cachedHelper = this.parent.measurer;
             if (this.cachedHelper == null) {
                 break;
             }
        }

        // Reuse the shared params object for every child.
        ApplicationInfo params = this.sharedParams;
        // The single sharedParams object is overwritten on each call, and its results are read
        // back right after measure, before another call can replace them.
        params.x = x;
        params.width = width;
        params.y = y;
        params.height = height;
        helper.measure(child, params);
        child.setWidth(params.measuredWidth);
        child.setHeight(params.measuredHeight);
        child.hasBaseline = params.hasBaseline;
        child.setBaselineDistance(params.baseline);
    }
}
