package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;

import java.lang.reflect.Type;

public class GsonTypeSupplier implements ObjectFactory {
    public final ConstructorConstructor constructorConstructor;
    public final InstanceCreator gson;
    public final Type type;
    public GsonTypeSupplier(ConstructorConstructor constructorConstructor, InstanceCreator gson, Type type) {
        this.constructorConstructor = constructorConstructor;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Object create() {
        // Each call asks gson for a new instance of the stored type.
        return gson.createInstance(type);
    }
}
