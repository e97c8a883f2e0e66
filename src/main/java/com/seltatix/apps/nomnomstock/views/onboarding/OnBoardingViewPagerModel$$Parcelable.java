/*
 * Flattens an onboarding page into a Parcel and rebuilds it, keeping one instance per identity
 * within a single write or read pass. write puts the identity first and adds the six fields only
 * the first time a model is seen in that pass. read mirrors this: it reserves the identity before
 * it calls the constructor, then fills the identity with the new page.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for OnBoardingViewPagerModel, in the form Parceler generates (the pages are handed to
 * OnBoardingFragment through Parcels.wrap). The page is built through its constructor, so the field order of
 * write and read must stay in step.
 */
public class OnBoardingViewPagerModel$$Parcelable implements Parcelable, ParcelWrapper<OnBoardingViewPagerModel> {
    private OnBoardingViewPagerModel onBoardingViewPagerModel$$0;
    public static final Creator<OnBoardingViewPagerModel$$Parcelable> CREATOR = new Creator<OnBoardingViewPagerModel$$Parcelable>() {
        @Override
        public OnBoardingViewPagerModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel pass starts with a new IdentityCollection, so identities are shared only
            // within that one pass.
            return new OnBoardingViewPagerModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public OnBoardingViewPagerModel$$Parcelable[] newArray(int size) {
            return new OnBoardingViewPagerModel$$Parcelable[size];
        }
    };

    public OnBoardingViewPagerModel$$Parcelable(OnBoardingViewPagerModel onBoardingViewPagerModel$$2) {
        onBoardingViewPagerModel$$0 = onBoardingViewPagerModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(onBoardingViewPagerModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(OnBoardingViewPagerModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this model is not yet in this pass's map. A repeat writes only its
        // identity, so the same page written twice gives its fields once and then a bare key.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            parcel.writeInt(model.getIndex());
            parcel.writeString(model.getHeadingText());
            parcel.writeString(model.getDescriptionText());
            parcel.writeInt(model.getImageId());
            parcel.writeString(model.getButtonText());
            parcel.writeString(model.getDisclaimer());
        }
    }

    @Override
    public OnBoardingViewPagerModel getParcel() {
        return onBoardingViewPagerModel$$0;
    }

    public static OnBoardingViewPagerModel read(Parcel parcel, IdentityCollection identityMap) {
        int input = parcel.readInt();
        if (identityMap.containsKey(input)) {
            // A key that is reserved but not yet filled means the page being built referred back
            // to itself before its constructor returned, which this read cannot resolve.
            if (identityMap.isReserved(input)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OnBoardingViewPagerModel) identityMap.get(input);
        }
        // The key is reserved before the fields are read, so its number lines up with the one put
        // assigned during write. It is filled only after the constructor has run.
        int identity = identityMap.reserve();
        OnBoardingViewPagerModel model = new OnBoardingViewPagerModel(parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
        identityMap.put(identity, model);
        return model;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }
}
