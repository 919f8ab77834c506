package unnamed;

/**
 * 创建对象的工厂（gson 的 ObjectConstructor 形状）：每次调用返回一个新对象。
 */
public interface ObjectFactory {
    Object create();
}
