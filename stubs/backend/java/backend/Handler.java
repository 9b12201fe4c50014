// Stand-in for the app's backend (not the real server): one endpoint.
package backend;

public interface Handler {
    /** The result goes into "data" with code "0" and message "成功"; a Reply sets both. */
    Object handle(Req req) throws ApiError;
}
