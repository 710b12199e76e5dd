/*
 * Visits map entries. For each renderer index and its z0_2 group, it adds an a1_2 to a shared list
 * builder. The group is paired with the index stored in indexMap for that renderer, or with an
 * empty list when there is none. The output order is the order in which the visited map yields its
 * entries.
 */
package app.playback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

import l1.a1_2;
import com.google.common.collect.ImmutableList;
import l1.z0_2;

public final class MappedTrackConsumer implements BiConsumer {

    public final HashMap indexMap;
    public final ImmutableList.Builder output;

    public MappedTrackConsumer(HashMap indexMap, ImmutableList.Builder output) {
        this.indexMap = indexMap;
        this.output = output;
    }

    @Override
    public final void accept(Object key, Object value) {
        Integer rendererIndex = (Integer) key;
        z0_2 trackGroup = (z0_2) value;
        Integer overrideIndex = (Integer) this.indexMap.get(rendererIndex);
        List indices;
        // A stored index becomes a one-element read-only list; for example, an entry mapping 2 to
        // 1 gives renderer 2's group the list [1].
        if (overrideIndex != null) {
            ArrayList single = new ArrayList<>(1);
            single.add(Objects.requireNonNull(overrideIndex));
            indices = Collections.unmodifiableList(single);
        } else {
            indices = Collections.EMPTY_LIST;
        }
        output.add(new a1_2(trackGroup, indices));
    }
}
