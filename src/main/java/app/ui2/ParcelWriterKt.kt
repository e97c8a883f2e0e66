/*
 * Finds an activity-level view-model factory and writes typed fields into a Parcel as id-tagged
 * records. Each writer skips a null value entirely, so no record appears for it. Otherwise
 * beginObjectHeader writes the id with all ones in the upper 16 bits plus a zero length slot, the
 * payload follows, and finishObjectHeader seeks back to patch that slot with the payload byte
 * count. writeInteger instead packs a fixed length of 4 into the header itself. Each begin must be
 * paired with its finish on the same parcel, with nothing else written out of order in between.
 */
@file:JvmName("ParcelWriterKt")

package app.ui2

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import backnavigation.k_2
import q00.f_2

/**
 * Follows baseContext through each ContextWrapper until it reaches a context of type k_2, then
 * passes that context with the delegate to f_2.a. If the chain ends without such a context, it
 * throws IllegalStateException naming the last context found.
 */
public fun activityViewModelFactory(context: Context, delegateFactory: ViewModelProvider.Factory): f_2 {
  var current = context;
  while (current is ContextWrapper) {
    if (current is k_2) {
      return f_2.a(current, delegateFactory);
    }
    current = current.baseContext;
  }
  throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: ${current}");
}

public fun Parcel.writeBundle(id: Int, bundle: Bundle?) {
  if (bundle == null) {
    return;
  }

  val start = beginObjectHeader(this, id);
  writeBundle(bundle);
  finishObjectHeader(this, start);
}

public fun Parcel.writeByteArray(id: Int, array: ByteArray?) {
  if (array == null) {
    return;
  }

  val start = beginObjectHeader(this, id);
  writeByteArray(array);
  finishObjectHeader(this, start);
}

public fun Parcel.writeByteArrays(id: Int, arrays: Array<ByteArray?>?) {
  if (arrays == null) {
    return;
  }

  var start = beginObjectHeader(this, id);
  // The count goes first, then each element through the member Parcel.writeByteArray, which
  // handles null elements itself, so the whole array sits inside one length-prefixed record.
  val N = arrays.size;
  writeInt(N);
  for (count in 0 until N) {
    writeByteArray(arrays.get(count));
  }

  finishObjectHeader(this, start);
}

public fun Parcel.writeBinder(id: Int, binder: IBinder?) {
  if (binder == null) {
    return;
  }

  val start = beginObjectHeader(this, id);
  writeStrongBinder(binder);
  finishObjectHeader(this, start);
}

public fun Parcel.writeIntArray(id: Int, array: IntArray?) {
  if (array == null) {
    return;
  }

  val start = beginObjectHeader(this, id);
  writeIntArray(array);
  finishObjectHeader(this, start);
}

public fun Parcel.writeInteger(id: Int, value: Int?) {
  if (value == null) {
    return;
  }

  // An int has a known 4-byte size, so the length goes into the header and nothing is back-filled;
  // e.g. id 3 gives the header 3 or (4 shl 16) = 0x40003.
  writeSmallHeader(this, id, 4);
  writeInt(value);
}

public fun Parcel.writeParcelable(id: Int, parcelable: Parcelable?, flags: Int) {
  if (parcelable == null) {
    return;
  }

  val start = beginObjectHeader(this, id);
  parcelable.writeToParcel(this, flags);
  finishObjectHeader(this, start);
}

public fun Parcel.writeString(id: Int, s: String?) {
  if (s == null) {
    return;
  }

  val start = beginObjectHeader(this, id);
  writeString(s);
  finishObjectHeader(this, start);
}

public fun Parcel.writeStringArray(id: Int, array: Array<String?>?) {
  if (array == null) {
    return;
  }

  val start = beginObjectHeader(this, id);
  writeStringArray(array);
  finishObjectHeader(this, start);
}

public fun Parcel.writeStringList(id: Int, list: MutableList<String?>?) {
  if (list == null) {
    return;
  }

  val start = beginObjectHeader(this, id);
  writeStringList(list);
  finishObjectHeader(this, start);
}

public fun Parcel.writeParcelableArray(type: Int, array: Array<Parcelable?>?, flags: Int) {
  if (array == null) {
    return;
  }

  var start = beginObjectHeader(this, type);
  val N = array.size;
  // Elements are written as 0 for null, or as their byte length followed by their bytes.
  writeInt(N);
  for (i in 0 until N) {
    val parcelable = array.get(i);
    if (parcelable == null) {
      writeInt(0);
    } else {
      // The 1 only reserves the slot, which is overwritten below with the object's byte count;
      // e.g. an element writing 12 bytes ends up as 12 followed by those 12 bytes.
      val prePosition = dataPosition();
      writeInt(1);
      val objectStart = dataPosition();
      parcelable.writeToParcel(this, flags);
      val objectEnd = dataPosition();
      setDataPosition(prePosition);
      writeInt(objectEnd - objectStart);
      setDataPosition(objectEnd);
    }
  }

  finishObjectHeader(this, start);
}

/**
 * Same element layout as writeParcelableArray, except that every element is written with flags 0.
 */
public fun Parcel.writeParcelableList(id: Int, parcelables: List<Parcelable?>?) {
  if (parcelables == null) {
    return;
  }

  var start = beginObjectHeader(this, id);
  val N = parcelables.size;
  writeInt(N);
  for (i in 0 until N) {
    val parcelable = parcelables.get(i);
    if (parcelable == null) {
      writeInt(0);
    } else {
      val prePosition = dataPosition();
      writeInt(1);
      val objectStart = dataPosition();
      parcelable.writeToParcel(this, 0);
      val objectEnd = dataPosition();
      setDataPosition(prePosition);
      writeInt(objectEnd - objectStart);
      setDataPosition(objectEnd);
    }
  }

  finishObjectHeader(this, start);
}

public fun writeSmallHeader(parcel: Parcel, type: Int, length: Int) {
  // The id takes the low 16 bits and the length the high 16 bits of a single int.
  parcel.writeInt(type or (length shl 16));
}

// Writes a header with a placeholder length and returns the position right after it.
public fun beginObjectHeader(parcel: Parcel, id: Int): Int {
  // All ones in the upper half marks a header whose length follows as a separate int; the zero
  // written next is the slot that finishObjectHeader patches.
  parcel.writeInt(id or 0xffff0000.toInt());
  parcel.writeInt(0);
  return parcel.dataPosition();
}

// Back-fills the length placeholder of the object that started at the given position.
public fun finishObjectHeader(parcel: Parcel, start: Int) {
  val end = parcel.dataPosition();
  // start was taken just after the zero slot, so start - 4 is that slot; e.g. start 108 and end
  // 140 write 32 at position 104.
  parcel.setDataPosition(start - 4);
  parcel.writeInt(end - start);
  parcel.setDataPosition(end);
}
