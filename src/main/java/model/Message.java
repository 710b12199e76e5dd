package model;

/**
 * A message handed to a request handler: what kind it is and its text.
 */
public final class Message {
    public final String type;
    public final String text;

    public Message(String type, String text) {
        this.type = type;
        this.text = text;
    }
}
