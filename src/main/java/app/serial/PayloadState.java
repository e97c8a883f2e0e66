/*
 * Externalizable record with two optional strings and two lists of ints. writeExternal and
 * readExternal use the same field order, so a change to either side must be mirrored in the other.
 * For example, no first value, lists [1,2] and [], and a second value "x" write as false, 2, 1, 2,
 * 0, true, "x".
 */
package app.serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class PayloadState implements Externalizable {
    private static final long serialVersionUID = 1;

    /**
     * These flags, not the string contents, decide whether a value is written, so setting
     * firstValue without hasFirstValue loses it on write.
     */
    public boolean hasFirstValue;
    public boolean hasSecondValue;
    public String firstValue = "";
    /**
     * Both lists are final and readExternal only appends to them, so reading into an instance that
     * already holds data adds to the old elements.
     */
    public final ArrayList firstNumbers = new ArrayList();
    public final ArrayList secondNumbers = new ArrayList();
    public String secondValue = "";

    // Layout: optional first value, two length-prefixed int lists, optional second value.
    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // A false flag leaves the flag and the default empty string untouched.
        if (objectInput.readBoolean()) {
            String value = objectInput.readUTF();
            hasFirstValue = true;
            firstValue = value;
        }

        // A zero or negative count reads no elements.
        int firstCount = objectInput.readInt();
        for (int i = 0; i < firstCount; i++) {
            firstNumbers.add(objectInput.readInt());
        }
        int secondCount = objectInput.readInt();
        for (int i = 0; i < secondCount; i++) {
            secondNumbers.add(objectInput.readInt());
        }

        if (objectInput.readBoolean()) {
            String value = objectInput.readUTF();
            hasSecondValue = true;
            secondValue = value;
        }

    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        // writeUTF throws UTFDataFormatException for strings longer than 65535 encoded bytes.
        objectOutput.writeBoolean(hasFirstValue);
        if (hasFirstValue) {
            objectOutput.writeUTF(firstValue);
        }

        ArrayList firstList = firstNumbers;
        int firstCount = firstList.size();
        objectOutput.writeInt(firstCount);
        for (int i = 0; i < firstCount; i++) {
            // Each element must be a non-null Integer. Any other element fails the cast, and a
            // null fails on unboxing.
            objectOutput.writeInt((Integer) firstList.get(i));
        }
        ArrayList secondList = secondNumbers;
        int secondCount = secondList.size();
        objectOutput.writeInt(secondCount);
        for (int i = 0; i < secondCount; i++) {
            objectOutput.writeInt((Integer) secondList.get(i));
        }

        objectOutput.writeBoolean(hasSecondValue);
        if (hasSecondValue) {
            objectOutput.writeUTF(secondValue);
        }

    }
}
