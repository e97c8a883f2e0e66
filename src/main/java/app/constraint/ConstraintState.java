/*
 * Holds the keyed constraint references for one layout pass and turns them into a widget tree.
 * Callers register widget references through getOrCreateLayoutFor, guidelines through
 * getOrCreateHelper, and chains, alignments, barriers, flows and grids through createWidget.
 * applyToLayout then builds the container's children in ordered passes, and reset drops everything
 * except the root stored under key 0. LayoutMeasurer.applyLayout calls reset, lets a LayoutContent
 * fill the state and then calls applyToLayout, so each pass starts from an empty registry.
 */
package app.constraint;

import app.tasks.CallbackDispatcher;
import app.compat.BackCallbackCompat;
import app.core.HelperReference;
import app.core.Reference;
import app.core.WidgetReference;
import app.layout.HelperWidget;
import app.layout.Widget;
import app.layout.WidgetContainer;
import app.references.AlignReference;
import app.references.BarrierReference;
import app.references.FlowReference;
import app.references.GridReference;
import app.references.GuidelineReference;
import app.references.HorizontalChainReference;
import app.references.VerticalChainReference;
import app.unit.ConstraintsFactory;
import app.unit.Density;
import app.unit.LayoutDirection;

import helpers.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConstraintState {
    /**
     * The measure policy sets this to true for any layout direction other than Rtl.
     */
    public boolean dirty = true;
    /**
     * Maps each key to its Reference; the root sits under key 0 after construction and after every
     * reset.
     */
    public final HashMap layoutsByKey = new HashMap<>();
    /**
     * Maps each helper key to its HelperReference; createWidget fills it.
     */
    public final HashMap constraintsByKey = new HashMap<>();
    public final HashMap helpers = new HashMap<>();
    public final WidgetReference rootLayout;
    public CallbackDispatcher measureCallback;
    /**
     * Packed constraints from the latest measure; the measure policy sets them before each
     * re-solve.
     */
    public long constraints;
    public final Density density;
    public final ArrayList changes;
    public final ArrayList listeners;
    public int helperKeyCount = 0;
    public boolean modified = true;

    /**
     * The root is registered under key 0 at construction, and reset puts this same object back.
     */
    public ConstraintState(Density density) {
        WidgetReference rootLayout = new WidgetReference(this);
        rootLayout.key = 0;
        this.rootLayout = rootLayout;
        this.changes = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.layoutsByKey.put(0, rootLayout);
        this.density = density;
        this.constraints = ConstraintsFactory.createWithDefaults(0, 0, 15);
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        this.measureCallback = new CallbackDispatcher(this, 9);
    }

    public final void addChange(Object obj) {
        this.changes.add(obj);
        this.modified = true;
    }

    /**
     * The passes run in a fixed order because each depends on the one before. Root dimensions go
     * first, then helper widgets are attached to their layout references, then each non-root
     * widget is added as a child. After that, helpers collect their referenced widgets and apply,
     * and finally each reference applies and receives its key as stringId.
     */
    public final void applyToLayout(WidgetContainer constraintWidgetContainer) {
        // Clearing first lets the same container be rebuilt on every solve without duplicate
        // children.
        constraintWidgetContainer.children.clear();
        final WidgetReference root = this.rootLayout;
        root.horizontalDimension.applyTo(constraintWidgetContainer, 0);
        root.verticalDimension.applyTo(constraintWidgetContainer, 1);
        // Helpers created by createWidget get a layout reference under their own key, created on
        // demand, so the child pass below adds their widget too.
        for (Object key : this.constraintsByKey.keySet()) {
            HelperWidget helperWidget = ((HelperReference) this.constraintsByKey.get(key)).getHelperWidget();
            if (helperWidget != null) {
                Reference reference = (Reference) this.layoutsByKey.get(key);
                if (reference == null) {
                    reference = getOrCreateLayoutFor(key);
                }
                reference.setConstraintWidget(helperWidget);
            }
        }
        // A reference whose facade is a helper shares the helper's widget, so the widget added as
        // a child is the helper widget itself.
        for (Object key : this.layoutsByKey.keySet()) {
            Reference reference = (Reference) this.layoutsByKey.get(key);
            if (reference != root && (reference.getFacade() instanceof HelperReference)) {
                HelperWidget helperWidget = ((HelperReference) reference.getFacade()).getHelperWidget();
                if (helperWidget != null) {
                    Reference existing = (Reference) this.layoutsByKey.get(key);
                    if (existing == null) {
                        existing = getOrCreateLayoutFor(key);
                    }
                    existing.setConstraintWidget(helperWidget);
                }
            }
        }
        for (Object key : this.layoutsByKey.keySet()) {
            Reference reference = (Reference) this.layoutsByKey.get(key);
            if (reference != root) {
                Widget widget = reference.getConstraintWidget();
                widget.debugName = reference.getKey().toString();
                widget.parent = null;
                // Guidelines apply before being added as children; the root reference instead
                // takes the container itself as its widget.
                if (reference.getFacade() instanceof GuidelineReference) {
                    reference.apply();
                }
                constraintWidgetContainer.addChild(widget);
            } else {
                reference.setConstraintWidget(constraintWidgetContainer);
            }
        }
        for (Object key : this.constraintsByKey.keySet()) {
            HelperReference helperReference = (HelperReference) this.constraintsByKey.get(key);
            // Each referenced key is looked up in layoutsByKey without a fallback, so a helper's
            // references must already be registered there. Helpers without a widget still apply.
            if (helperReference.getHelperWidget() != null) {
                for (Object referenced : helperReference.references) {
                    Reference reference = (Reference) this.layoutsByKey.get(referenced);
                    helperReference.getHelperWidget().add(reference.getConstraintWidget());
                }
                helperReference.apply();
            } else {
                helperReference.apply();
            }
        }
        for (Object key : this.layoutsByKey.keySet()) {
            Reference reference = (Reference) this.layoutsByKey.get(key);
            if (reference != root && (reference.getFacade() instanceof HelperReference)) {
                HelperReference helperReference = (HelperReference) reference.getFacade();
                HelperWidget helperWidget = helperReference.getHelperWidget();
                if (helperWidget != null) {
                    // The lookup falls back to the referenced object itself when it is a
                    // Reference; anything else is reported on standard output and skipped.
                    for (Object referenced : helperReference.references) {
                        Reference target = (Reference) this.layoutsByKey.get(referenced);
                        if (target != null) {
                            helperWidget.add(target.getConstraintWidget());
                        } else if (referenced instanceof Reference) {
                            helperWidget.add(((Reference) referenced).getConstraintWidget());
                        } else {
                            System.out.println("couldn't find reference for " + referenced);
                        }
                    }
                    reference.apply();
                }
            }
        }
        for (Object key : this.layoutsByKey.keySet()) {
            Reference reference = (Reference) this.layoutsByKey.get(key);
            reference.apply();
            Widget widget = reference.getConstraintWidget();
            // The key string set here is what the measure policy later passes to the solver to
            // find each child's frame.
            if (widget != null && key != null) {
                widget.stringId = key.toString();
            }
        }
    }

    /**
     * Creates and registers a WidgetReference with its key on the first use of that key. Returns
     * null when the key already maps to a Reference of another type.
     */
    public final WidgetReference getOrCreateLayoutFor(Object key) {
        HashMap hashMap = this.layoutsByKey;
        Reference reference = (Reference) hashMap.get(key);
        if (reference == null) {
            WidgetReference widgetReference = new WidgetReference(this);
            reference = widgetReference;
            hashMap.put(key, reference);
            widgetReference.key = key;
        }
        if (reference instanceof WidgetReference) {
            return (WidgetReference) reference;
        }
        return null;
    }

    /**
     * Uses Math.round, so halves round up: 2.5f gives 3 and -2.5f gives -2. A null Float throws
     * when it is unboxed.
     */
    public final int roundToInt(Float f) {
        return Math.round(f.floatValue());
    }

    /**
     * Reuses the layout reference for the key and replaces its facade with a new
     * GuidelineReference unless it already holds one. The layout is pointed at the guideline's
     * widget so both share that widget.
     */
    public final GuidelineReference getOrCreateHelper(int orientation, String key) {
        WidgetReference layoutReference = getOrCreateLayoutFor(key);
        Object facade = layoutReference.facade;
        if (facade == null || !(facade instanceof GuidelineReference)) {
            GuidelineReference guidelineReference = new GuidelineReference(this);
            guidelineReference.orientation = orientation;
            guidelineReference.key = key;
            layoutReference.facade = guidelineReference;
            layoutReference.setConstraintWidget(guidelineReference.getConstraintWidget());
        }
        return (GuidelineReference) layoutReference.facade;
    }

    /**
     * Each call builds a new key from the running helperKeyCount, which reset leaves untouched.
     * The type goes through BackCallbackCompat.ordinalOf: ordinals 0 and 1 give horizontal and
     * vertical chains, 2 and 3 give alignments with bias 0.5, 4 gives a barrier, 6 and 7 give
     * flows, 8 to 10 give grids, and any other gives a plain HelperReference.
     */
    public final HelperReference createWidget(int type) {
        String key = CommonHelpers.appendIntString(new StringBuilder("__HELPER_KEY_"), this.helperKeyCount++, "__");
        HashMap hashMap = this.constraintsByKey;
        HelperReference helperReference = (HelperReference) hashMap.get(key);
        if (helperReference == null) {
            AlignReference alignReference;
            switch (BackCallbackCompat.ordinalOf(type)) {
                case 0:
                    helperReference = new HorizontalChainReference(this, 1);
                    break;
                case 1:
                    helperReference = new VerticalChainReference(this, 2);
                    break;
                case 2:
                    alignReference = new AlignReference(this, 4, 0);
                    helperReference = alignReference;
                    alignReference.bias = 0.5f;
                    break;
                case 3:
                    alignReference = new AlignReference(this, 4, 1);
                    helperReference = alignReference;
                    alignReference.bias = 0.5f;
                    break;
                case 4:
                    helperReference = new BarrierReference(this, 5);
                    break;
                case 6:
                case 7:
                    helperReference = new FlowReference(this, type);
                    break;
                case 8:
                case 9:
                case 10:
                    helperReference = new GridReference(this, type);
                    break;
                default:
                    helperReference = new HelperReference(this, type);
                    break;
            }
            helperReference.key = key;
            hashMap.put(key, helperReference);
        }
        return helperReference;
    }

    /**
     * Widgets are reset before the map is cleared, then the root goes back under key 0.
     * helperKeyCount is not reset.
     */
    public final void reset() {
        HashMap hashMap = this.layoutsByKey;
        for (Object key : hashMap.keySet()) {
            ((Reference) hashMap.get(key)).getConstraintWidget().reset();
        }
        hashMap.clear();
        hashMap.put(0, this.rootLayout);
        this.constraintsByKey.clear();
        this.helpers.clear();
        this.changes.clear();
        this.modified = true;
    }
}
