package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NumberTypeAdapter extends StreamTypeAdapter<Number> {
    @Override
    public Number read(JsonStreamReader in) throws IOException {
        // A JSON null is consumed and read as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Every JSON number is returned as a Double, so 3 is read as 3.0.
        return in.nextDouble();
    }

    @Override
    public void write(JsonStreamWriter out, Number value) throws IOException {
        out.value(value);
    }
}
