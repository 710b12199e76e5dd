package lists;

import java.util.concurrent.CompletableFuture;

/** A result some caller waits for, with no value. */
public final class ResultBox extends CompletableFuture<Object> {
    public void complete() {
        complete(null);
    }
}
