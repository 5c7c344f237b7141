// Stands in for the shop app's backend: a refused request.
package shopstub;

/** Thrown by a handler to refuse a request; the message is the msg the app shows. */
public final class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    public ApiException(String msg) {
        super(msg);
    }
}
