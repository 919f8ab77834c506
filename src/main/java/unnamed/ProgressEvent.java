/*
 * Immutable holder of a single int code; it adds no behavior beyond carrying the value.
 */
package unnamed;

/**
 * 广告结果通知，code为onAdError收到的代码
 */
public class ProgressEvent {
    public final int code;

    public ProgressEvent(int code) {
        this.code = code;
    }
}
