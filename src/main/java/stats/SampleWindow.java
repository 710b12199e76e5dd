package stats;

import java.util.ArrayList;

/** Recent bandwidth samples; lastIndex -1 with count 0 means empty. */
public final class SampleWindow {
    public final ArrayList entries = new ArrayList();
    public int lastIndex = -1;
    public int count;
    public int totalWeight;
}
