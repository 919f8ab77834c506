/*
 * Finds a field by name on an entity class or any of its superclasses and wraps it as a column,
 * passing the original entity type on for the setter lookup.
 */
package unnamed;

import java.lang.reflect.Field;

public class ColumnReflector {

    /** 实体类（含父类）里名为 fieldName 的字段对应的列；没有该字段时返回 null。 */
    public static DbColumnBase find(Class<?> entityType, String fieldName) {
        for (Class<?> c = entityType; c != null; c = c.getSuperclass()) {
            try {
                return new DbColumnBase(entityType, c.getDeclaredField(fieldName));
            } catch (NoSuchFieldException e) {
                // 到父类里找
            }
        }
        return null;
    }
}
