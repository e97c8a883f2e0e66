// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.NomNomCoreSDK.Core.Sdk;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper of {@link ProductGroup}, written by hand in the shape Parceler's processor gives it
 * (instance identity kept per parcel); the fields travel as one JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class ProductGroup$$Parcelable implements Parcelable, ParcelWrapper<ProductGroup> {
    private ProductGroup storeValueCard$$0;

    public static final Creator<ProductGroup$$Parcelable> CREATOR = new Creator<ProductGroup$$Parcelable>() {
        @Override
        public ProductGroup$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ProductGroup$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ProductGroup$$Parcelable[] newArray(int size) {
            return new ProductGroup$$Parcelable[size];
        }
    };

    public ProductGroup$$Parcelable(ProductGroup storeValueCard$$2) {
        storeValueCard$$0 = storeValueCard$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeValueCard$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ProductGroup storeValueCard$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(storeValueCard$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(storeValueCard$$1));
            // Gson writes the whole graph as one string, so only this top object enters the
            // identity map; a nested object referenced twice is read back as two instances, while
            // Parceler's generated code passes the map down to nested @Parcel types and restores
            // one.
            parcel$$1.writeString(Sdk.GSON.toJson(storeValueCard$$1));
        }
    }

    public static ProductGroup read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        ProductGroup storeValueCard$$4 = Sdk.GSON.fromJson(parcel$$3.readString(), ProductGroup.class);
        identityMap$$1.put(reservation$$0, storeValueCard$$4);
        identityMap$$1.put(identity$$1, storeValueCard$$4);
        return storeValueCard$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProductGroup getParcel() {
        return storeValueCard$$0;
    }
}
