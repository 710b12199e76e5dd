package loaders;

import java.util.concurrent.ExecutorService;

/** Runs loads on its own executor until released. */
public final class Loader {
    public final ExecutorService executor;

    public Loader(ExecutorService executor) {
        this.executor = executor;
    }

    /** Cancels what is loading and lets the executor end. */
    public void release() {
        executor.shutdownNow();
    }
}
