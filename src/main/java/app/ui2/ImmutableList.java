/*
 * Read-only random-access list base. Positional add, addAll, remove and set throw
 * UnsupportedOperationException, while lookups, hashing and index-based equality are built from
 * size() and get(i). Iteration goes through a CartRouteCompanion positioned at an index, with one
 * shared iterator for every empty list. subList returns this list, the shared
 * AppStartupController.EMPTY, or a SubListView window, depending on the requested length.
 */
package app.ui2;

import j$.util.List$_CC;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList extends AbstractList implements RandomAccess, List, j$.util.List {
   /**
    * Returned by listIterator for any empty list, so no new iterator is created for one.
    */
   public static final CartRouteCompanion EMPTY_ITERATOR = new CartRouteCompanion(AppStartupController.EMPTY, 0);

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int copyInto(Object[] dst, int offset) {
      // Copies size elements into dst starting at offset and returns the next free slot: size 3
      // with offset 2 fills dst[2..4] and returns 5. A dst that is too short throws
      // ArrayIndexOutOfBoundsException.
      int size = this.size();

      for (int i = 0; i < size; i++) {
         dst[offset + i] = this.get(i);
      }

      return offset + size;
   }

   @Override
   public final boolean contains(Object elem) {
      // A null elem yields false, since indexOf returns -1 for null.
      return this.indexOf(elem) >= 0;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else {
         if (object instanceof List) {
            List other = (List)object;
            int size = this.size();
            if (size == other.size()) {
               int index = 0;
               // Random-access lists are compared by index; other lists by walking both iterators,
               // which must also run out together.
               if (other instanceof RandomAccess) {
                  while (index < size) {
                     if (!Equality.equal(this.get(index), other.get(index))) {
                        return false;
                     }

                     index++;
                  }

                  return true;
               } else {
                  CartRouteCompanion thisIterator = this.listIterator(0);
                  Iterator otherIterator = other.iterator();

                  while (thisIterator.hasNext()) {
                     if (!otherIterator.hasNext()) {
                        return false;
                     }

                     Object mine = thisIterator.next();
                     Object theirs = otherIterator.next();
                     if (!Equality.equal(mine, theirs)) {
                        return false;
                     }
                  }

                  return !otherIterator.hasNext();
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for (int i = 0; i < size; i++) {
         // Same formula as java.util.List.hashCode: elements 1 and 2 give 31*1+1 = 32, then
         // 32*31+2 = 994. A null element throws NullPointerException here.
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   @Override
   public final int indexOf(Object elem) {
      // Null is never found; -1 is returned without scanning.
      if (elem == null) {
         return -1;
      } else {
         int size = this.size();

         for (int i = 0; i < size; i++) {
            if (elem.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      Preconditions2.checkPositionIndexes(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      ImmutableList result;
      // A full-length slice returns this, an empty one the shared EMPTY, and anything else a view:
      // with size 5, subList(1, 4) gives SubListView(this, 1, 3).
      if (length == this.size()) {
         result = this;
      } else if (length == 0) {
         result = AppStartupController.EMPTY;
      } else {
         result = new SubListView(this, fromIndex, length);
      }

      return result;
   }

   @Override
   public final int lastIndexOf(Object elem) {
      if (elem == null) {
         return -1;
      } else {
         for (int i = this.size() - 1; i >= 0; i--) {
            if (elem.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final CartRouteCompanion listIterator(int index) {
      int size = this.size();
      // Valid positions run from 0 to size inclusive, so index 0 on an empty list returns the
      // shared EMPTY_ITERATOR.
      if (index >= 0 && index <= size) {
         return this.isEmpty() ? EMPTY_ITERATOR : new CartRouteCompanion(this, index);
      } else {
         throw new IndexOutOfBoundsException(Preconditions2.badPositionIndex(index, size, "index"));
      }
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void replaceAll(UnaryOperator operator) {
      // replaceAll and sort delegate to the List$_CC default implementations from j$.util.
      List$_CC.$default$replaceAll(this, operator);
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void sort(Comparator comparator) {
      List$_CC.$default$sort(this, comparator);
   }
}
