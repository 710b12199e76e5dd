package app.handler;

/** The body of a DRM server's answer. */
public final class ResponseData {
    public final byte[] data;

    public ResponseData(byte[] data) {
        this.data = data;
    }
}
