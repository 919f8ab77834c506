package unnamed;

import java.lang.reflect.Type;

public class GsonTypeSupplier implements ObjectSupplier {
    public final ObjectConstructorFactory constructorConstructor;
    public final GsonInstance gson;
    public final Type type;
    public GsonTypeSupplier(ObjectConstructorFactory constructorConstructor, GsonInstance gson, Type type) {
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
