/*
 * Rebuilds a CarouselState by reading the one int that writeToParcel wrote, and supplies typed
 * arrays for batch unparceling.
 */
package app.carousel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class CarouselStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The 0 is only a placeholder; the read on the next line replaces it.
        CarouselState carouselState = new CarouselState(0);
        carouselState.position = parcel.readInt();
        return carouselState;
    }

    @Override
    public final Object[] newArray(int size) {
        // The new array holds only nulls; the caller fills it.
        CarouselState[] carouselStateArr = new CarouselState[size];
        return carouselStateArr;
    }
}
