package app.handler;

import android.os.Handler;

/**
 * Posting queues an ActionRunnable of type 0, which unregisters the dispatcher from the listener
 * and removes this task from its owner once.
 */
public final class CancelableTask implements Postable {
	public final ClientGroup owner;
	public final EventDispatcher scheduler;
	public boolean canceled;
	public Player listener;

	public CancelableTask(ClientGroup owner, EventDispatcher scheduler) {
		this.owner = owner;
		this.scheduler = scheduler;
	}

	@Override
	public final void post() {
		Handler methodHandler = owner.handler;
		// Throws at once in the caller when the owner has no handler.
		methodHandler.getClass();
		common.CommonUtils.post(methodHandler, new ActionRunnable(this, 0));
	}
}
