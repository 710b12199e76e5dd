package track;

/** What a session hands the decoder to work with; sessions add their own members. */
public interface TrackGroupInfo {
}
