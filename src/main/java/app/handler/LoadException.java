/*
 * An IOException recording the request, a URI, the response headers and the bytes loaded when a
 * load failed, with the underlying exception as its cause.
 */
package app.handler;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class LoadException extends IOException {
	public final source.DataSpec dataSpec;
	public final Map responseHeaders;
	public final Uri uri;
	public final long bytesLoaded;

	public LoadException(source.DataSpec dataSpec, Uri uri, Map responseHeaders, long bytesLoaded, Exception cause) {
		super(cause);
		this.dataSpec = dataSpec;
		this.uri = uri;
		this.responseHeaders = responseHeaders;
		this.bytesLoaded = bytesLoaded;
	}
}
