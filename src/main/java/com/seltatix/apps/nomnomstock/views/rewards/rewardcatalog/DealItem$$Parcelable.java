/*
 * Writes a DealItem into an Android Parcel and reads it back, for Parceler. An IdentityCollection
 * tracks the objects seen, so an item already written in the same pass is stored only as its
 * integer key. Reading that key later returns the same instance. write and read must handle the
 * fields in the same order: rich message, loyalty reward, redeemable reward, then the type's enum
 * name. CREATOR rebuilds the wrapper from a parcel with a fresh identity collection.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward$$Parcelable;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable;
import com.seltatix.NomNomCoreSDK.Models.RichMessage$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DealItem$$Parcelable implements Parcelable, ParcelWrapper<DealItem> {
    private DealItem dealItem$$0;
    /**
     * Android uses CREATOR to rebuild the wrapper when it reads the parcel back.
     */
    public static final Creator<DealItem$$Parcelable> CREATOR = new Creator<DealItem$$Parcelable>() {
        @Override
        public DealItem$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new DealItem$$Parcelable(DealItem$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public DealItem$$Parcelable[] newArray(int size) {
            return new DealItem$$Parcelable[size];
        }
    };

    public DealItem$$Parcelable(DealItem dealItem$$4) {
        dealItem$$0 = dealItem$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        DealItem$$Parcelable.write(dealItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DealItem dealItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an object not yet written in this pass.
        int identity = identityMap$$1.getKey(dealItem$$1);
        if (identity != -1) {
            // For a repeated object only its key is written, and read resolves that key back to
            // the earlier instance.
            parcel$$1.writeInt(identity);
        } else {
            // The new key is written before the fields, so read can register the instance before
            // it reads the nested objects.
            parcel$$1.writeInt(identityMap$$1.put(dealItem$$1));
            RichMessage$$Parcelable.write(dealItem$$1.richMessage, parcel$$1, flags, identityMap$$1);
            LoyaltyReward$$Parcelable.write(dealItem$$1.loyaltyReward, parcel$$1, flags, identityMap$$1);
            LoyaltyRedeemableReward$$Parcelable.write(dealItem$$1.redeemableReward, parcel$$1, flags, identityMap$$1);
            // The enum is stored by name, not by its value number; a null type is written as a
            // null string.
            parcel$$1.writeString(dealItem$$1.type == null ? null : dealItem$$1.type.name());
        }
    }

    @Override
    public DealItem getParcel() {
        return dealItem$$0;
    }

    public static DealItem read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        DealItem dealItem$$2;
        int input$$0 = parcel$$2.readInt();
        if(identityMap$$2.containsKey(input$$0)) {
            // A reserved key means that object is still being built further up this read, so the
            // reference loops and reading stops with an exception.
            if(identityMap$$2.isReserved(input$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DealItem)identityMap$$2.get(input$$0);
            }
        } else {
            // The instance is registered under a reserved key before its fields are read, so
            // nested reads see it while it is still being filled.
            int identity$$3 = identityMap$$2.reserve();
            dealItem$$2 = new DealItem();
            identityMap$$2.put(identity$$3, dealItem$$2);
            dealItem$$2.richMessage = RichMessage$$Parcelable.read(parcel$$2, identityMap$$2);
            dealItem$$2.loyaltyReward = LoyaltyReward$$Parcelable.read(parcel$$2, identityMap$$2);
            dealItem$$2.redeemableReward = LoyaltyRedeemableReward$$Parcelable.read(parcel$$2, identityMap$$2);
            String enumName$$0 = parcel$$2.readString();
            // A null name gives a null type; a name that is not an ItemType constant makes valueOf
            // throw.
            dealItem$$2.type = enumName$$0 == null ? null : (DealItem.ItemType)Enum.valueOf(DealItem.ItemType.class, enumName$$0);
            // Mapped under the key the writer stored, so later references to that key in the same
            // parcel return this instance.
            identityMap$$2.put(input$$0, dealItem$$2);
            return dealItem$$2;
        }
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }
}
