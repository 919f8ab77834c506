/*
 * Immutable pair of a display title and a document name. ListPage builds docName from the list key
 * and the item's index.
 */
package unnamed;

/**
 * 列表中的一个条目：标题和它的文档（assets/doc/{docName}.txt）
 */
public class ListItem {
    public final String title;
    public final String docName;

    public ListItem(String title, String docName) {
        this.title = title;
        this.docName = docName;
    }
}
