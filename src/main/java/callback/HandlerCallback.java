package callback;

import android.os.Handler;
import android.os.Message;

/** Handler callback bound to an owner; type says which owner's messages it takes. */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int type;

    public HandlerCallback(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /** No message is handled here yet: each goes on to the handler itself. */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
