/*
 * Immutable record of one upload attempt's outcome. Its constructor fills the status, redirect
 * target and wait time once, and they are read together by whoever handles the result.
 */
package unnamed;

import java.net.URL;

/**
 * The answer to an event upload: the HTTP status, the redirect target of a 301/302/307 (else
 * null) and how long to wait before the next upload, in milliseconds.
 */
public final class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
