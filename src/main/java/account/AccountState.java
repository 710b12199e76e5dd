package account;

/** The last auth answer: its status and, after a success, where the configs and an update come from. */
public final class AccountState {
    public static final AccountState instance = new AccountState();
    public volatile int status;
    public String configUrl = "";
    public String updateUrl = "";
}
