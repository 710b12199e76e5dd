package home;

import callback.ConfigCallback;

import com.fongmi.android.tv.ui.activity.HomeActivity;

import config.VodConfigs;

/** Home's VOD config load (type 0): the vod page shows the loaded config's address, or why it failed. */
public final class HomeCallback implements ConfigCallback {
    private final HomeActivity activity;

    public HomeCallback(HomeActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        activity.J.vod.setText(result == 0 ? VodConfigs.instance.config.getUrl() : "");
    }

    @Override
    public void onError(Throwable error) {
        activity.J.vod.setText(String.valueOf(error.getMessage()));
    }
}
