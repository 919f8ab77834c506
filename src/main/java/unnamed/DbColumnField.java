/*
 * Column mapping for a field whose value is looked up from another field of the same entity rather
 * than read from the cursor. On load, the value of the entity's valueColumn field is passed to a
 * ColumnValueLoader. The mapped field then receives the loader itself, a loaded list or one loaded
 * object, depending on its declared type.
 */
package unnamed;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.util.List;

public class DbColumnField extends DbColumnBase {

    public final String valueColumn;
    public final String targetColumn;

    /**
     * Reads valueColumn and targetColumn from the field's ColumnAnnotation; a field without that
     * annotation makes getAnnotation return null, and the constructor throws a
     * NullPointerException.
     */
    public DbColumnField(Class<?> entityType, Field field) {
        super(entityType, field);
        final ColumnAnnotation columnAnnotation = field.getAnnotation(ColumnAnnotation.class);
        this.valueColumn = columnAnnotation.valueColumn();
        this.targetColumn = columnAnnotation.targetColumn();
    }

    @Override
    public void setValueFromCursor(Object entity, Cursor cursor, int index) {
        Class<?> columnType = this.columnField.getType();
        // The cursor and index are not read. The key comes from the entity's valueColumn field, so
        // that field must already be filled when this runs.
        Object columnRawValue = ColumnReflector.find(entity.getClass(),valueColumn).getValue(entity);
        Object columnValue = null;
        // A ColumnValueLoader field gets the unloaded loader, a List field gets loadList() and any
        // other type gets load(). A DbException is logged, and the value, still null, is assigned
        // anyway.
        if (columnType.equals(ColumnValueLoader.class)) {
            columnValue = new ColumnValueLoader(this, columnRawValue);
        } else if (columnType.equals(List.class)) {
            try {
                columnValue = new ColumnValueLoader(this, columnRawValue).loadList();
            } catch (DbException e) {
                LogUtil.e(e.getMessage(), e);
            }
        } else {
            try {
                columnValue = new ColumnValueLoader(this, columnRawValue).load();
            } catch (DbException e) {
                LogUtil.e(e.getMessage(), e);
            }
        }
        if (this.setMethod != null) {
            try {
                this.setMethod.invoke(entity, columnValue);
            } catch (Throwable throwable) {
                LogUtil.e(throwable.getMessage(), throwable);
            }
        } else {
            try {
                this.columnField.setAccessible(true);
                this.columnField.set(entity, columnValue);
            } catch (Throwable e) {
                LogUtil.e(e.getMessage(), e);
            }
        }
    }

    @Override
    public Object getFieldValue(Object entity) {
        return null;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.TEXT;
    }

    @Override
    public Object getDefaultValue() {
        return null;
    }

    public String getTargetColumn() {
        return targetColumn;
    }

    public Class<?> getRelatedClass() {
        return ColumnTypeResolver.resolve(this);
    }

}
