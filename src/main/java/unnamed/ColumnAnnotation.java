/*
 * Runtime-kept annotation on a field that names the two columns linking the entity to rows of its
 * related table.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关联列：valueColumn 是本实体里存查询值的字段，targetColumn 是关联表里与之相等的列。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ColumnAnnotation {
    String valueColumn();

    String targetColumn();
}
