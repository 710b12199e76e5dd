package app.handler;

import java.util.concurrent.CompletableFuture;

/** A result some caller waits for; complete(value) hands it over. */
public final class PendingCallback extends CompletableFuture<Object> {
}
