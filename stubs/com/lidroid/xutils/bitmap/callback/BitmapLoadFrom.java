// Stand-in for xUtils 2's com.lidroid.xutils.bitmap.callback.BitmapLoadFrom (not served); only the members
// called (none: the code only passes the type on).
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
}
