/*
 * Gson adapter that reads every JSON number as a Double, so 3 comes back as 3.0, and maps JSON
 * null to a null Number.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        // JsonWriter.value(Number) writes a JSON null for a null value.
        out.value(value);
    }
}
