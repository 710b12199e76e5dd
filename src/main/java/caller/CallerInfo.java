/*
 * Immutable record of the sender's package name, process id and user id, set once.
 */
package caller;

/** Who sent a media session command. */
public final class CallerInfo {
    public final String packageName;
    public final int pid;
    public final int uid;

    public CallerInfo(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
