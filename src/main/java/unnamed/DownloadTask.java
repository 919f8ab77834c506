/*
 * Immutable holder for one update notice: its type code plus title and body text, set once in the
 * constructor and read through getters.
 */
package unnamed;

/**
 * 版本更新信息：tiptype为1时是紧急更新，0时是普通更新
 */
public class DownloadTask {
    public final int updateType;
    public final String title;
    public final String content;

    public DownloadTask(int updateType, String title, String content) {
        this.updateType = updateType;
        this.title = title;
        this.content = content;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
