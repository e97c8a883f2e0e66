/*
 * Reads string data from parsed Gson tree values: either one named member, or every qualifying
 * entry inside a "tags" member. It returns null when the member is missing or of another kind.
 */
package app.ui.deals;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.collections.TreeEntryIterator;
import app.collections.TreeEntrySet;
import app.iteration.NodeIterator;
import com.google.gson.o_2;
import com.google.gson.r_2;
import com.google.gson.t_2;

public abstract class JsonTagsReader {
    public static String getStringMember(r_2 obj, String name) {
        o_2 element = obj.h(name);
        // Only a t_2 value is read; a missing member or any other kind gives null.
        if (element != null && (element instanceof t_2)) {
            return element.e().k();
        }
        return null;
    }

    public static HashMap getTagsMap(r_2 obj) {
        o_2 element = obj.h("tags");
        if (element != null && (element instanceof r_2)) {
            r_2 tagsObject = element.d();
            HashMap map = new HashMap();
            // Walks the tag entries and copies only t_2 values, skipping other kinds. An empty
            // tags object, or one without t_2 values, yields an empty map rather than null.
            Iterator iterator = ((TreeEntrySet) tagsObject.a.entrySet()).iterator();
            while (((NodeIterator) iterator).hasNext()) {
                Map.Entry entry = ((TreeEntryIterator) iterator).nextEntry();
                o_2 tagValue = (o_2) entry.getValue();
                // A null entry value throws NullPointerException here.
                tagValue.getClass();
                if (tagValue instanceof t_2) {
                    String tagString = tagValue.e().k();
                    map.put((String) entry.getKey(), tagString);
                }
            }
            return map;
        }
        return null;
    }
}
