// Stands in for the shop app's backend: the handler of one API path.
package shopstub;

/** Answers one API path. The result becomes the envelope's data (a Reply also sets its msg). */
@FunctionalInterface
public interface Handler {
    Object handle(Req req) throws ApiException;
}
