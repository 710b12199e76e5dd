package session;

import refs.Ref;

/** Waits for a session's setup; holder holds its SessionRequest. */
public final class SetupListener {
    public final Ref holder;

    public SetupListener(Ref holder) {
        this.holder = holder;
    }
}
