package app.handler;

/** Something handed to another thread by posting it. */
public interface Postable {
    void post();
}
