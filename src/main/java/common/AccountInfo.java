package common;

/** The subscription account: read from the saved serial and password, filled from a successful auth answer. */
public final class AccountInfo {
    public String sn = "";
    public String password = "";
    public String expireDate = "";
    public String packageName = "";
    public boolean bound;
}
