package app.event;

import java.io.Serializable;

/**
 * A calling code with the string resource of its country name, e.g. (R.string.type_zhn, "86").
 */
public class CountryCode implements Serializable {
    private final int nameRes;
    private final String code;

    public CountryCode(int nameRes, String code) {
        this.nameRes = nameRes;
        this.code = code;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getCode() {
        return code;
    }
}
