// Stand-in for xUtils 2's com.lidroid.xutils.db.sqlite.ColumnDbType (not served); only the members called.
package com.lidroid.xutils.db.sqlite;

public enum ColumnDbType {
    TEXT
}
