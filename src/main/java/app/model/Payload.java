package app.model;

import java.util.Map;

/**
 * Each constructor sets only one field, so the other stays null.
 */
public class Payload {
    public String name;
    public Map<String, Object> params;

    public Payload(String name) {
        this.name = name;
    }

    /** Senders pass maps of strings or of objects; the receivers only read the values. */
    @SuppressWarnings("unchecked")
    public Payload(Map<String, ?> params) {
        this.params = (Map<String, Object>) params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getName() {
        return name;
    }
}
