/*
 * Receives period creation and release, load completion and failure, and byte counts, each tagged
 * with a window index and period id.
 */
package app.handler;

import source.PeriodId;

import task.Task;

public interface EventListener {

    void onMediaPeriodReleased(int windowIndex, PeriodId mediaPeriodId);
    void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, Task loadEventInfo);
    void onMediaPeriodCreated(int windowIndex, PeriodId mediaPeriodId);
    void onBytesTransferred(int windowIndex, PeriodId mediaPeriodId, int value);
    void onLoadError(int windowIndex, PeriodId mediaPeriodId, Exception exception);
}
