/*
 * Value key that pairs a track object with a group index. Two keys are equal exactly when the
 * indexes match and the tracks are equal by Objects.equals, which includes both being null.
 * hashCode uses the same two fields, and toString prints them under the labels a and b.
 */
package app.playback;

import java.util.Objects;

import l1.e1_2;

public final class TrackIndexKey {

    public final e1_2 track;
    public final int groupIndex;

    public TrackIndexKey(e1_2 track, int groupIndex) {
        this.track = track;
        this.groupIndex = groupIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TrackIndexKey) {
            TrackIndexKey other = (TrackIndexKey) obj;
            if (this.groupIndex == other.groupIndex) {
                if (Objects.equals(this.track, other.track))
                    return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int group = this.groupIndex;
        // Multiplying by 31 before adding the track hash keeps keys that share a track apart
        // across groups; for example, group 2 with a null track hashes to 62.
        group = group * 31;
        // Objects.hashCode(Object o) returns 0 if o is null,
        // or the result of invoking o.hashCode() otherwise.
        return group + Objects.hashCode(this.track);
    }

    @Override
    public String toString() {
        Object[] items = new Object[]{this.track, this.groupIndex};
        String opts = "a;b";
        // The labels come from the fixed "a;b" string and are paired by position with items,
        // giving output such as TrackIndexKey[a=<track>, b=3].
        String[] parts = opts.isEmpty() ? new String[0] : opts.split(";");
        StringBuilder sb = new StringBuilder().append(TrackIndexKey.class.getSimpleName()).append("[");
        int i = 0;
        while (i < parts.length) {
            sb.append(parts[i]).append("=").append(items[i]);
            if (i != parts.length - 1) {
                sb.append(", ");
            }
            i++;
        }
        return sb.append("]").toString();
    }

}
