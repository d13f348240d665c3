/*
 * Carries eight numbered timing slots as a serializable bean, each slot made of a daya, an hour
 * and a minute string, with one getter and one setter per field. Every field starts as the empty
 * string, so a slot nobody set reads back as "" rather than null. No field is parsed or checked
 * here; whatever string a caller stores is returned as is. No serialVersionUID is declared, so
 * adding, removing or renaming any of the twenty-four fields changes the default serialized form
 * and stops older serialized copies from reading back.
 */
package taldedor.qiui.com.database.time_lock;

import java.io.Serializable;

public class DeviceTimingBean implements Serializable {


    /**
     * Slot 01; slots 02 to 08 repeat this triple, and only the two-digit suffix ties a daya, hour
     * and minute field to the same slot.
     */
    private String daya01 = "";
    private String hour01 = "";
    private String minute01 = "";

    private String daya02 = "";
    private String hour02 = "";
    private String minute02 = "";

    private String daya03 = "";
    private String hour03 = "";
    private String minute03 = "";

    private String daya04 = "";
    private String hour04 = "";
    private String minute04 = "";

    private String daya05 = "";
    private String hour05 = "";
    private String minute05 = "";

    private String daya06 = "";
    private String hour06 = "";
    private String minute06 = "";

    private String daya07 = "";
    private String hour07 = "";
    private String minute07 = "";

    private String daya08 = "";
    private String hour08 = "";
    private String minute08 = "";

    /**
     * The accessors are grouped by field kind: all daya ones first, then hour, then minute. The
     * three accessors of one slot therefore sit far apart, so match them by suffix.
     */
    public String getDaya01() {
        return daya01;
    }

    /**
     * Setters store the argument unchanged, including null or text outside any clock range, so a
     * null stored here replaces the empty-string default and reaches every later getter.
     */
    public void setDaya01(String daya01) {
        this.daya01 = daya01;
    }

    public String getDaya02() {
        return daya02;
    }

    public void setDaya02(String daya02) {
        this.daya02 = daya02;
    }

    public String getDaya03() {
        return daya03;
    }

    public void setDaya03(String daya03) {
        this.daya03 = daya03;
    }

    public String getDaya04() {
        return daya04;
    }

    public void setDaya04(String daya04) {
        this.daya04 = daya04;
    }

    public String getDaya05() {
        return daya05;
    }

    public void setDaya05(String daya05) {
        this.daya05 = daya05;
    }

    public String getDaya06() {
        return daya06;
    }

    public void setDaya06(String daya06) {
        this.daya06 = daya06;
    }

    public String getDaya07() {
        return daya07;
    }

    public void setDaya07(String daya07) {
        this.daya07 = daya07;
    }

    public String getDaya08() {
        return daya08;
    }

    public void setDaya08(String daya08) {
        this.daya08 = daya08;
    }

    /**
     * Hour values come back exactly as stored, as strings; a caller that needs a number has to
     * parse them and handle the empty default.
     */
    public String getHour01() {
        return hour01;
    }

    public void setHour01(String hour01) {
        this.hour01 = hour01;
    }

    public String getHour02() {
        return hour02;
    }

    public void setHour02(String hour02) {
        this.hour02 = hour02;
    }

    public String getHour03() {
        return hour03;
    }

    public void setHour03(String hour03) {
        this.hour03 = hour03;
    }

    public String getHour04() {
        return hour04;
    }

    public void setHour04(String hour04) {
        this.hour04 = hour04;
    }

    public String getHour05() {
        return hour05;
    }

    public void setHour05(String hour05) {
        this.hour05 = hour05;
    }

    public String getHour06() {
        return hour06;
    }

    public void setHour06(String hour06) {
        this.hour06 = hour06;
    }

    public String getHour07() {
        return hour07;
    }

    public void setHour07(String hour07) {
        this.hour07 = hour07;
    }

    public String getHour08() {
        return hour08;
    }

    public void setHour08(String hour08) {
        this.hour08 = hour08;
    }

    /**
     * Minute accessors follow the same pattern; for example setMinute03("5") followed by
     * getMinute03() yields "5", not "05", since nothing pads or formats.
     */
    public String getMinute01() {
        return minute01;
    }

    public void setMinute01(String minute01) {
        this.minute01 = minute01;
    }

    public String getMinute02() {
        return minute02;
    }

    public void setMinute02(String minute02) {
        this.minute02 = minute02;
    }

    public String getMinute03() {
        return minute03;
    }

    public void setMinute03(String minute03) {
        this.minute03 = minute03;
    }

    public String getMinute04() {
        return minute04;
    }

    public void setMinute04(String minute04) {
        this.minute04 = minute04;
    }

    public String getMinute05() {
        return minute05;
    }

    public void setMinute05(String minute05) {
        this.minute05 = minute05;
    }

    public String getMinute06() {
        return minute06;
    }

    public void setMinute06(String minute06) {
        this.minute06 = minute06;
    }

    public String getMinute07() {
        return minute07;
    }

    public void setMinute07(String minute07) {
        this.minute07 = minute07;
    }

    public String getMinute08() {
        return minute08;
    }

    public void setMinute08(String minute08) {
        this.minute08 = minute08;
    }
}
