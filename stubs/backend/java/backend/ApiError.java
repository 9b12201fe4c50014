// Stand-in for the app's backend (not the real server): an error answer, sent as
// {"code":code,"message":message,"data":null}.
package backend;

public class ApiError extends Exception {
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
