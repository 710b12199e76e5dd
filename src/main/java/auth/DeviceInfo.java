package auth;

/** The device description sent, as JSON, in the encrypted auth payload. */
public final class DeviceInfo {
    public String sn;
    public String lanMac;
    public String wifiMac;
    public String androidId;
    public String device;
    public String appId;
    public int sdkInt;
    public String versionName;
    public int versionCode;
    public String packageName;
}
