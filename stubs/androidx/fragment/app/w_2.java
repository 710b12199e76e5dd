// Stand-in for AndroidX's shared Parcelable creator; case 11 makes app.state.SavedState.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

@SuppressWarnings("rawtypes")
public final class w_2 implements Parcelable.ClassLoaderCreator {
    private final int type;

    public w_2(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        // Only type 11 is handled; any other type throws here.
        if (type == 11) return new SavedState(parcel, loader);
        throw new IllegalStateException("Unknown creator " + type);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState[size];
    }
}
