package unnamed;

/**
 * Receives the single yes-or-no result of a server reachability check; NetworkCheckTask delivers
 * it on the main thread.
 */
public interface NetworkCallback {
    void onResult(boolean available);
}
