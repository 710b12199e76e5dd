package session;

/** The request that sets up a session; sessionId is filled in once the server names it. */
public final class SessionRequest {
    public final StreamSession session;
    public String sessionId;

    public SessionRequest(StreamSession session) {
        this.session = session;
    }
}
