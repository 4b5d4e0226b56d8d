/*
 * Only holds a read timeout, a payload encoder and plain request and response values; no method
 * here sends or encodes anything.
 */
package transport;

import com.google.firebase.encoders.EncodingException;
import java.io.IOException;
import java.io.Writer;
import java.net.URL;

/** Stand-in: the data-transport backend's upload client (read timeout, payload encoder, request and response). */
public class UploadClient {
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    public UploadClient(int readTimeout, DataEncoder dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    /** Writes a payload as JSON. */
    public interface DataEncoder {
        void encode(Object payload, Writer writer) throws EncodingException, IOException;
    }

    public static final class UploadRequest {
        public final URL url;
        public final Object payload;
        public final String apiKey;

        public UploadRequest(URL url, Object payload, String apiKey) {
            this.url = url;
            this.payload = payload;
            this.apiKey = apiKey;
        }
    }

    public static final class UploadResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public UploadResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
