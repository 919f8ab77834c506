package unnamed;

/**
 * 远端配置已更新的通知
 */
public class NotifyEvent {
}
