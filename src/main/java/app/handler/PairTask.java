/*
 * Holds two arguments for a call made later, which taskType chooses. Type 14 hands the second
 * argument to the first, a config callback, as its error.
 */
package app.handler;

import callback.ConfigCallback;

/**
 * Runnable carrying two objects, with the behavior picked by taskType.
 */
public final class PairTask implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final int taskType;

    public PairTask(Object firstArg, Object secondArg, int taskType) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 14:
                ((ConfigCallback) firstArg).onError((Throwable) secondArg);
                break;
            default:
                // Any other type throws, so an unknown task fails loudly and is not dropped.
                throw new IllegalStateException("Unknown task type " + taskType);
        }
    }
}
