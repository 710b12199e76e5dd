package app.handler;

import android.os.Handler;

/**
 * Posting queues an ActionRunnable of type 0, which unregisters the dispatcher from the player
 * and removes this task from its owner once.
 */
public final class CancelableTask implements Postable {
	public final ClientGroup owner;
	public final EventDispatcher dispatcher;
	public boolean canceled;
	public Player player;

	public CancelableTask(ClientGroup owner, EventDispatcher dispatcher) {
		this.owner = owner;
		this.dispatcher = dispatcher;
	}

	@Override
	public final void post() {
		Handler handler = owner.handler;
		// Throws at once in the caller when the owner has no handler.
		handler.getClass();
		common.CommonUtils.post(handler, new ActionRunnable(this, 0));
	}
}
