package barcode;

import com.journeyapps.barcodescanner.BarcodeView;

public final class BarcodeViews {
    /** Reopens an active preview that was opened under another display rotation. */
    public static void apply(BarcodeView view) {
        if (view.active && view.displayRotation() != view.openedRotation) {
            view.pause();
            view.resume();
        }
    }
}
