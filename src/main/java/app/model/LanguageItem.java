package app.model;

import java.io.Serializable;

/**
 * A language the user can pick: its shown name and its code.
 */
public class LanguageItem implements Serializable {

    private String name;
    private String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
