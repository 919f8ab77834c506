/*
 * Lazily created singleton with synchronized access. After release, the next getInstance builds a
 * new object.
 */
package unnamed;

/**
 * 首页资源管理，首页销毁时释放
 */
public class ResourceManager {
    public static ResourceManager instance;

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    /**
     * 释放单例，下次使用时重新创建
     */
    public synchronized void release() {
        // References already held elsewhere keep working but are no longer the shared instance.
        instance = null;
    }
}
