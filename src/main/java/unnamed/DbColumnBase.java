/*
 * Wraps one entity field for reading and writing: the constructor looks for a public setXxx that
 * takes the field's type, setValueFromCursor converts the cursor value by field type and writes it
 * through that setter or straight into the field, and getValue reads the field by reflection.
 * ColumnValueLoader uses it to fill related entities row by row.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 实体类的一列，对应实体的一个字段。
 */
public class DbColumnBase {
    public final Field columnField;
    /** 实体的 setXxx 方法，没有时为 null（直接写字段）。 */
    public final Method setMethod;
    /** 关联查询用的数据库，由调用方设置。 */
    public SQLiteDatabase database;

    public DbColumnBase(Class<?> entityType, Field field) {
        this.columnField = field;
        String name = field.getName();
        Method method = null;
        try {
            // The setter name capitalises the first letter, for example field title gives
            // setTitle(String); getMethod finds only public methods, inherited ones included.
            method = entityType.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), field.getType());
        } catch (NoSuchMethodException e) {
            // 没有 setter
        }
        this.setMethod = method;
    }

    /** 把游标第 index 列按字段类型（int、long、double，其余按文本）写进实体。 */
    public void setValueFromCursor(Object entity, Cursor cursor, int index) {
        Class<?> type = columnField.getType();
        Object value = null;
        // A SQL NULL leaves value null, which clears a boxed field; for a primitive field the
        // write throws, and the catch below logs it.
        if (!cursor.isNull(index)) {
            if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else {
                value = cursor.getString(index);
            }
        }
        try {
            if (setMethod != null) {
                setMethod.invoke(entity, value);
            } else {
                columnField.setAccessible(true);
                columnField.set(entity, value);
            }
        } catch (Throwable e) {
            LogUtil.e(e.getMessage(), e);
        }
    }

    /**
     * Plain alias for getValue.
     */
    public Object getFieldValue(Object entity) {
        return getValue(entity);
    }

    /**
     * Every column here reports the TEXT type and no default value.
     */
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.TEXT;
    }

    public Object getDefaultValue() {
        return null;
    }

    /** 实体里该字段的当前值。 */
    public Object getValue(Object entity) {
        try {
            columnField.setAccessible(true);
            return columnField.get(entity);
        } catch (IllegalAccessException e) {
            LogUtil.e(e.getMessage(), e);
            return null;
        }
    }
}
