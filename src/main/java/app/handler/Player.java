/*
 * Exposes a player's session id, readiness, state, track groups, last error and feature checks,
 * and adds or removes EventDispatcher instances.
 */
package app.handler;

import java.util.UUID;

import track.TrackGroupInfo;

public interface Player {
    UUID getSessionId();
    boolean isPrepared();
    void addEventListener(EventDispatcher listener);
    void removeEventListener(EventDispatcher listener);
    boolean hasFeature(String feature);
    TrackGroupInfo getTrackGroups();
    PlayerException getError();
    int getState();
}
