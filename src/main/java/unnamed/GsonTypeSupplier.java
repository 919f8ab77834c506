/*
 * Gson ObjectConstructor that hands object creation to a registered InstanceCreator for one fixed
 * Type, so Gson gets its instances from that creator instead of from a constructor.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public class GsonTypeSupplier implements ObjectConstructor {
    public final ConstructorConstructor constructorConstructor;
    public final InstanceCreator typeCreator;
    /**
     * Type passed to the creator on each construct call, which lets one creator serve generic
     * types.
     */
    public final Type type;
    public GsonTypeSupplier(ConstructorConstructor constructorConstructor, InstanceCreator typeCreator, Type type) {
        this.constructorConstructor = constructorConstructor;
        this.typeCreator = typeCreator;
        this.type = type;
    }

    @Override
    public Object construct() {
        // Each call asks the type creator for a new instance of the stored type.
        return typeCreator.createInstance(type);
    }
}
