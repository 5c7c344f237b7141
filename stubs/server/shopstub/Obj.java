// Stands in for the shop app's backend: a JSON object built field by field.
package shopstub;

import java.util.LinkedHashMap;

/** An ordered map that Gson writes as a JSON object; with() chains. */
public final class Obj extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public Obj with(String key, Object value) {
        put(key, value);
        return this;
    }
}
