/*
 * Holds a content object's descriptive fields and defines value equality and hashing over them.
 * equals compares fields exactly, while hashCode lowercases the strings before hashing. That still
 * keeps the contract, because strings that are exactly equal have equal lowercase hashes.
 */
package branch.sdk;

import java.util.ArrayList;

import java.util.Iterator;

import app.json.JsonReader;

public final class UniversalObjectData extends JsonReader {
    public String canonicalIdentifier;
    public int contentIndex;
    public String contentUrl;
    public String description;
    public String imageUrl;
    public ArrayList keywords;
    public JsonReader metadata;
    public String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a UniversalObjectData, even
        // when every field matches.
        if (obj != null && UniversalObjectData.class == obj.getClass()) {
            UniversalObjectData universalObjectData = (UniversalObjectData) obj;
            String str = this.canonicalIdentifier;
            if (str == null ? universalObjectData.canonicalIdentifier == null : str.equals(universalObjectData.canonicalIdentifier)) {
                String str2 = this.title;
                if (str2 == null ? universalObjectData.title == null : str2.equals(universalObjectData.title)) {
                    String str3 = this.description;
                    if (str3 == null ? universalObjectData.description == null : str3.equals(universalObjectData.description)) {
                        String str4 = this.imageUrl;
                        if (str4 == null ? universalObjectData.imageUrl == null : str4.equals(universalObjectData.imageUrl)) {
                            String str5 = this.contentUrl;
                            if ((str5 == null ? universalObjectData.contentUrl == null : str5.equals(universalObjectData.contentUrl)) && this.contentIndex == universalObjectData.contentIndex) {
                                ArrayList arrayList = this.keywords;
                                if (arrayList == null) {
                                    if (universalObjectData.keywords != null) {
                                        return false;
                                    }
                                } else {
                                    // Keywords are compared through their list string form, so
                                    // order matters: ["a","b"] does not equal ["b","a"]. An empty
                                    // list and a null list are also unequal.
                                    String obj2 = arrayList.toString();
                                    ArrayList arrayList2 = universalObjectData.keywords;
                                    if (!obj2.equals(arrayList2 != null ? arrayList2.toString() : null)) {
                                        return false;
                                    }
                                }
                                JsonReader jsonReader = this.metadata;
                                if (jsonReader == null) {
                                    if (universalObjectData.metadata == null) {
                                        return true;
                                    }
                                } else {
                                    // Metadata is likewise compared by its string form. Two
                                    // objects are equal only if their serialized text matches
                                    // character for character.
                                    String obj3 = jsonReader.toString();
                                    JsonReader jsonReader2 = universalObjectData.metadata;
                                    if (obj3.equals(jsonReader2 != null ? jsonReader2.toString() : null)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.canonicalIdentifier;
        // The seed 361 is 19 times 19, and each field is folded in by multiplying by 19. A null
        // field adds 0.
        int hashCode = (((361 + (str == null ? 0 : str.toLowerCase().hashCode())) * 19) + (this.title == null ? 0 : this.title.toLowerCase().hashCode())) * 19;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.toLowerCase().hashCode())) * 19;
        String str3 = this.imageUrl;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.toLowerCase().hashCode())) * 19;
        String str4 = this.contentUrl;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.toLowerCase().hashCode())) * 19;
        JsonReader jsonReader = this.metadata;
        // Metadata is hashed by lowercasing its string form, the same form equals uses.
        int i2 = (hashCode4 + (jsonReader != null ? jsonReader.toString().toLowerCase().hashCode() : 0)) * 19;
        int i3 = this.contentIndex;
        ArrayList arrayList = this.keywords;
        // contentIndex is added after the final multiply rather than multiplied in. For an object
        // with every field null and index 0, the running value is 19^8 = 16983563041, which wraps
        // in int arithmetic to -196306143.
        int i4 = i2 + i3;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            i = i4;
            while (it.hasNext()) {
                String str5 = (String) it.next();
                // Each keyword is folded in order, so the same keywords in a different order
                // usually give a different hash, matching the order-sensitive equals.
                i = (i * 19) + str5.toLowerCase().hashCode();
            }
        } else {
            i = i4;
        }
        return i;
    }
}
