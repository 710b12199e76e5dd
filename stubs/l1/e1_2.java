// Stand-in for a media3 track (minified): TrackIndexKey compares it by equals and hashCode.
package l1;

public final class e1_2 {
    public final String id;

    public e1_2(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof e1_2 && id.equals(((e1_2) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
