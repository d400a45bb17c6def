/*
 * A Parcelable that carries a single carousel position, written as one int; CarouselStateCreator
 * reads that int back in the same order.
 */
package app.carousel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Сохраняемое состояние карусели.
 */
public final class CarouselState implements Parcelable {
    public static final CarouselStateCreator CREATOR = new CarouselStateCreator();
    public int position;

    public CarouselState(int position) {
        this.position = position;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null parcel is skipped without error, so nothing is written.
        if (parcel != null) {
            parcel.writeInt(this.position);
        }
    }
}
