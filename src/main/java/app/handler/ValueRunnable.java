/*
 * Holds a target and a value for a call made later, which taskType chooses. Type 5 passes the
 * string value to a size target's setSize.
 */
package app.handler;

import widgets.SizeTarget;

/**
 * Runnable handing a value to a target, with the behavior picked by taskType.
 */
public final class ValueRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int taskType;

    public ValueRunnable(Object target, Object value, int taskType) {
        this.target = target;
        this.value = value;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 5:
                ((SizeTarget) target).setSize((String) value);
                break;
            default:
                // Any other type throws instead of doing nothing.
                throw new IllegalStateException("Unknown task type " + taskType);
        }
    }
}
