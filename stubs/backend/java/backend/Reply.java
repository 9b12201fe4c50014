// Stand-in for the app's backend (not the real server): a success answer with its own message,
// or a body sent without the envelope.
package backend;

public class Reply {
    public final Object data;
    public final String message;
    final boolean raw;

    /** {"code":"0","message":message,"data":data} */
    public Reply(Object data, String message) {
        this(data, message, false);
    }

    private Reply(Object data, String message, boolean raw) {
        this.data = data;
        this.message = message;
        this.raw = raw;
    }

    /**
     * The body alone, for endpoints the app reads without the envelope (uploadImg/uploadfiles
     * give a bare List&lt;String&gt;): a String is sent as it is, a byte[] as a PNG picture,
     * anything else as JSON.
     */
    public static Reply raw(Object body) {
        return new Reply(body, null, true);
    }
}
