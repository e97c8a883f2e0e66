/*
 * Static helpers that resolve a theme attribute to a resource id and reject an array that has a
 * null among its first entries.
 */
package app.vision;

import android.content.Context;
import android.content.res.TypedArray;

import strings.StringBuilders;

public abstract class ResourceUtils {

   public static int getResourceIdFromAttr(final Context context, final int attr) {
      final int[] attrs = {attr};
      // The attribute is resolved through the platform style Animation_Activity. The TypedArray is
      // recycled before returning, and -1 means the attribute holds no resource.
      TypedArray styledAttributes = context.obtainStyledAttributes(
              android.R.style.Animation_Activity,
              attrs
      );
      int resourceId = styledAttributes.getResourceId(0, -1);
      styledAttributes.recycle();
      return resourceId;
   }

   public static void checkAllNotNull(int i, Object[] objArr) {
      // Only the first i entries are checked, so an i larger than the array length throws
      // ArrayIndexOutOfBoundsException; e.g. {a, null} with i 2 fails at index 1.
      for (int index = 0; index < i; index++) {

         if (objArr[index] == null) {
            // The capacity is the index's digit count plus 9, the length of "at index ".
            StringBuilder sb = new StringBuilder(String.valueOf(index).length() + 9);
            String s = StringBuilders.appendInt(sb, "at index ", index);
            throw new NullPointerException(s);

         }
      }
   }
}
