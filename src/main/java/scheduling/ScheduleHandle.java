/*
 * Wraps a single Scheduler reference that is set at construction and never changes.
 */
package scheduling;

public final class ScheduleHandle {
    public final Scheduler scheduler;

    public ScheduleHandle(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
