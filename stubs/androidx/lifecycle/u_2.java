// Stand-in for AndroidX's LifecycleRegistry: keeps the events it was sent, in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class u_2 {
    public final List<m_2> events = new ArrayList<>();

    public void d(m_2 event) {
        events.add(event);
    }
}
