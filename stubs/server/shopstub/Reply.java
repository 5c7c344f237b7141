// Stands in for the shop app's backend: a successful reply with its own message.
package shopstub;

/** The data of a successful reply together with the msg to send along. */
public final class Reply {
    public final Object data;
    public final String msg;

    public Reply(Object data, String msg) {
        this.data = data;
        this.msg = msg;
    }
}
