/*
 * Parcelable state that adds an enabled flag to the state kept by x0.b_2. The flag is written as
 * an int after the parent's data and read back in the same order, and only the value 1 reads as
 * true.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.w_2;

public final class SavedState extends x0.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new w_2(11);
    public boolean enabled;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.enabled = parcel.readInt() == 1;
    }

    /**
     * A state built from a parcelable superstate starts with enabled false until a caller sets it.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.enabled ? 1 : 0);
    }
}
