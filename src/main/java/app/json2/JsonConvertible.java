package app.json2;

public interface JsonConvertible {
    /**
     * Represent this object as a JSON string.
     *
     * @return a JSON string representing this object
     */
    String toJSONString();

}
