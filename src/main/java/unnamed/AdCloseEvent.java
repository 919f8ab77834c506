/*
 * Immutable event that records, when an ad closes, whether it was watched to the end.
 */
package unnamed;

/**
 * 广告关闭事件，completed表示广告是否看完
 */
public class AdCloseEvent {
    private final boolean completed;

    public AdCloseEvent(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }
}
