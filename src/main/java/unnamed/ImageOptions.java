package unnamed;

/**
 * 图片加载选项：ImageDisplayer 的回调只把它原样传下去，不读取任何成员。
 */
public class ImageOptions {
}
