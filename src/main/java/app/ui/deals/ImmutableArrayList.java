/*
 * Fixed list view over the first length slots of an existing array. The array is kept as given,
 * not copied, so it must not change once wrapped.
 */
package app.ui.deals;

public final class ImmutableArrayList extends ImmutableListBase {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArrayList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        // target needs room for length elements starting at index 0. The returned count tells
        // callers where the copied elements end.
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        DealsDetailViewState.checkElementIndex(index, this.length);
        Object obj = this.elements[index];
        // Forces a NullPointerException for a null slot, so get never returns null.
        obj.getClass();
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, and slots from length onward are not part of the list.
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }

}
