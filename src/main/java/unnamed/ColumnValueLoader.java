/*
 * Loads related rows for one column value: loadList queries the table named after the related
 * class's simple name, builds one entity per row, and fills each cursor column through
 * ColumnReflector and DbColumnBase; load keeps only the first result. SQL and reflection failures
 * are wrapped in DbException, and the cursor is closed in every case.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;

import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 读关联表（表名为关联类的简单类名）里 targetColumn 等于 value 的行，每行按同名字段填成一个关联实体。
 * 数据库取自列的 database。
 */
public class ColumnValueLoader<T> {
    public final DbColumnField column;
    public final Object value;

    public ColumnValueLoader(DbColumnField column, Object value) {
        this.column = column;
        this.value = value;
    }

    /** 第一行，没有时为 null。 */
    public T load() throws DbException {
        List<T> list = loadList();
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    public List<T> loadList() throws DbException {
        // The related class decides both the table name and the type built for each row.
        Class<?> relatedClass = column.getRelatedClass();
        List<T> list = new ArrayList<T>();
        Cursor cursor = null;
        try {
            // 值作为查询参数传入，不拼进 SQL
            cursor = column.database.query(relatedClass.getSimpleName(), null, column.getTargetColumn() + "=?",
                    new String[]{String.valueOf(value)}, null, null, null);
            while (cursor.moveToNext()) {
                // Needs a no-argument constructor; without one the ReflectiveOperationException is
                // rethrown as DbException.
                Object entity = relatedClass.getDeclaredConstructor().newInstance();
                // Cursor columns with no matching field are skipped, so extra table columns do no
                // harm.
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    DbColumnBase c = ColumnReflector.find(relatedClass, cursor.getColumnName(i));
                    if (c != null) {
                        c.setValueFromCursor(entity, cursor, i);
                    }
                }
                list.add((T) entity);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            IoUtil.close(cursor);
        }
        return list;
    }
}
