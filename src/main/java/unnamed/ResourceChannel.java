/*
 * Declares a named channel contract with flush, receive, send, open and release, where receive,
 * send and open may throw E.
 */
package unnamed;

public interface ResourceChannel<I, O, E extends Exception> {

    void flush();

    String getName();

    I receive() throws E;

    void send(I input) throws E;

    O open() throws E;

    void release();
}
