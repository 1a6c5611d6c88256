// Stand-in for the ads library's record of one ad request and its response.
package app.internal;

import java.util.Map;

public final class RequestResponseRecord {
    public Request request;
    public Response response;
    public String signals;

    public static final class Request {
        public String baseUrl;
        public int flags;
    }

    public static final class Response {
        public String body;
        public Map<String, String> headers;
        public int responseCode;
        public long latency;
    }
}
