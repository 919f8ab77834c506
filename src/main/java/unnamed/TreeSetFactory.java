/*
 * Gson object constructor that returns a new, empty TreeSet with natural ordering on each call, so
 * the elements added must be mutually Comparable.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;

public class TreeSetFactory implements ObjectConstructor {
    public final ConstructorConstructor owner;

    public TreeSetFactory(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new TreeSet();
    }
}
