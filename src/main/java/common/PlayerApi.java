package common;

public interface PlayerApi {
    /** Fills period with the player's current period. */
    void getCurrentPeriod(Period period);
}
