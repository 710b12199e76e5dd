package scheduling;

import java.util.ArrayDeque;

/** Queues tasks and runs them in one batch when dispatched; scheduled tells a dispatch is already posted. */
public final class Scheduler {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public boolean scheduled;

    public void dispatch() {
        Runnable task;
        while ((task = queue.poll()) != null) {
            task.run();
        }
    }
}
