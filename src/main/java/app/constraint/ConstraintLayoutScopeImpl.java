/*
 * Hands out IdReferences for a layout scope and keeps them across passes. createRef walks the
 * references list by nextId, reusing an existing entry or appending a new one, and reset rewinds
 * nextId so the next pass receives the same objects in the same order.
 */
package app.constraint;

import app.collections.ListUtils;
import app.modifier.Modifier2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ConstraintLayoutScopeImpl extends CollectionState {
    public final ArrayList references = new ArrayList<>();
    public int nextId = 0;
    public AppSettings scope;

    public ConstraintLayoutScopeImpl() {
        super(null);
    }

    public final IdReference createRef() {
        int i = this.nextId;
        this.nextId = i + 1;
        ArrayList list = this.references;
        IdReference idReference = (IdReference) ListUtils.getOrNull(i, list);
        if (idReference != null) {
            return idReference;
        }
        // A new reference's id is the already-incremented counter, so index 0 holds id 1 and index
        // 1 holds id 2.
        Integer valueOf = Integer.valueOf(this.nextId);
        IdReference idReference2 = new IdReference(valueOf);
        list.add(idReference2);
        return idReference2;
    }

    /**
     * Created lazily on the first call and cached; reset leaves it in place.
     */
    public final AppSettings getScope() {
        AppSettings settings = this.scope;
        if (settings != null) {
            return settings;
        }
        AppSettings settings2 = new AppSettings(this);
        this.scope = settings2;
        return settings2;
    }

    public static Modifier2 constrainAs(Modifier2 modifier2, IdReference idReference, Function1 constraintBlock) {
        return modifier2.then(new ConstrainAsModifier(idReference, constraintBlock));
    }

    /**
     * Clears the inherited registry and helper counters along with nextId, but keeps the
     * references list so createRef can hand its entries back.
     */
    public final void reset() {
        this.registry.items.clear();
        this.helperId = this.startHelperId;
        this.helperCount = 0;
        this.nextId = 0;
    }
}
