package unnamed;

/**
 * 显示广告事件
 */
public class ShowAdEvent {
}
