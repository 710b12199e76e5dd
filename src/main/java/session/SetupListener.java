package session;

import kotlin.jvm.internal.Ref;

/** Waits for a session's setup; holder holds its SessionRequest. */
public final class SetupListener {
    public final Ref.ObjectRef holder;

    public SetupListener(Ref.ObjectRef holder) {
        this.holder = holder;
    }
}
