/*
 * Works out the related entity class from a column field's declared type, for example a List<Book>
 * field gives Book and a String field gives String.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ColumnTypeResolver {

    /** 关联的实体类：List<X>（或 ColumnValueLoader<X>）字段取 X，其他字段取字段类型。 */
    public static Class<?> resolve(DbColumnBase column) {
        Type type = column.columnField.getGenericType();
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return column.columnField.getType();
    }
}
