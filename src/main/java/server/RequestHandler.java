package server;

import model.Message;

/**
 * Handles a request by its path, with the message that came with it.
 */
public interface RequestHandler {
    void handle(String path, Message message);
}
