/*
 * Dispatches on a type code set at construction. Only code 21 acts, telling a ReleaseListener
 * target that it was released; any other code makes run do nothing.
 */
package runnable;

import util.ReleaseListener;

/** Runs the action its type names on its target. */
public final class IndexedTask implements Runnable {
    public final Object target;
    public final int type;

    public IndexedTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 21:
                ((ReleaseListener) target).onReleased();
                break;
        }
    }
}
