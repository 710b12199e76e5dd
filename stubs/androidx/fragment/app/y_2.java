// Stand-in for AndroidX's Fragment: a plain view shown in a container under a tag.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.UUID;

public class y_2 {

    /** The manager it was added to. */
    public q0_2 C;
    public String tag;
    public int containerId;
    public boolean hidden;
    public View view;
    /** Unique id, the key of permission requests. */
    public final String who = UUID.randomUUID().toString();
    /** Saved state not yet restored. */
    public Bundle n;
    public final z0_2 Z = new z0_2();

    /** requireView. */
    public final View a0() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(container.getContext());
    }
}
