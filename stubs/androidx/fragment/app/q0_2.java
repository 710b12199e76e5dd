// Stand-in for AndroidX's FragmentManager: added fragments, their views in the host's containers, the primary one.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class q0_2 {

    /** The view whose descendants are the containers. */
    public final View host;
    public final List<y_2> added = new ArrayList<>();
    /** The primary navigation fragment. */
    public y_2 x;
    /** Pending permission requests, oldest first. */
    public final ArrayDeque<m0_2> D = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore(this);

    public static boolean K(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public q0_2(View host) {
        this.host = host;
    }

    /** The added fragment with the tag, or null. */
    public y_2 D(String tag) {
        for (y_2 fragment : added) {
            if (tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    /** Runs the transaction's operations now. */
    public void A(a_2 transaction, boolean allowStateLoss) {
        for (y0_2 op : transaction.ops) {
            y_2 fragment = op.b;
            switch (op.a) {
                case 1:
                    ViewGroup container = host.findViewById(fragment.containerId);
                    fragment.C = this;
                    added.add(fragment);
                    fragment.view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
                    container.addView(fragment.view);
                    break;
                case 4:
                case 5:
                    fragment.hidden = op.a == 4;
                    fragment.view.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
                    break;
                case 8:
                    x = fragment;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown cmd: " + op.a);
            }
        }
    }
}
