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

    public Payload(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getName() {
        return name;
    }
}
