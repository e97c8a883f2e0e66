/*
 * Read-only window of length elements of a parent ImmutableList, starting at offset. Reads, the
 * backing array and the index bookkeeping all delegate to the parent, with offset added.
 */
package app.ui2;

public final class SubListView extends ImmutableList {
   public transient final int length;
   public transient final int offset;
   public final ImmutableList parent;

   public SubListView(ImmutableList _parent, int _offset, int _length) {
      this.parent = _parent;
      this.offset = _offset;
      this.length = _length;
   }

   @Override
   public final int sizeWithOffset() {
      return this.parent.endIndex() + this.offset + this.length;
   }

   @Override
   public final int endIndex() {
      return this.parent.endIndex() + this.offset;
   }

   @Override
   public final Object get(int index) {
      // The index is checked against length and then shifted: with offset 2, get(1) reads
      // parent.get(3).
      Preconditions2.checkElementIndex(index, this.length);
      return this.parent.get(index + this.offset);
   }

   @Override
   public final Object[] backingArray() {
      return this.parent.backingArray();
   }

   @Override
   public final ImmutableList subList(int fromIndex, int toIndex) {
      Preconditions2.checkPositionIndexes(fromIndex, toIndex, this.length);
      int offset = this.offset;
      // Slicing a view slices the parent instead: with offset 2, subList(1, 3) becomes
      // parent.subList(3, 5), so views do not stack.
      return this.parent.subList(fromIndex + offset, toIndex + offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
