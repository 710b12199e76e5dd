package drag;

/** Settles a dragged sheet toward its target offset, at most step pixels a frame. */
public final class DragHelper {
    public int offset;
    public int target;
    public final int step;

    public DragHelper(int offset, int target, int step) {
        this.offset = offset;
        this.target = target;
        this.step = step;
    }

    /** Moves one frame; true while still short of the target. */
    public boolean settle() {
        int distance = target - offset;
        offset += Math.max(-step, Math.min(step, distance));
        return offset != target;
    }
}
