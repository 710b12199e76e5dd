// Stand-in for zxing-android-embedded's BarcodeView; the camera is a device, so there is no preview, only its state.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BarcodeView extends FrameLayout {
    public boolean active;
    public int openedRotation;

    public BarcodeView(Context context) {
        super(context);
    }

    public int displayRotation() {
        return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    public void pause() {
        active = false;
    }

    public void resume() {
        active = true;
        openedRotation = displayRotation();
    }
}
