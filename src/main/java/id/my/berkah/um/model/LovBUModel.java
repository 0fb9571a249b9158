/*
 * Holds one buId with its buCode and buDesc as Strings, read and written through plain accessors
 * with no checks; unset values stay null.
 */
package id.my.berkah.um.model;

public class LovBUModel {

    private String buId;
    private String buCode;
    private String buDesc;

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getBuCode() {
        return buCode;
    }

    public void setBuCode(String buCode) {
        this.buCode = buCode;
    }

    public String getBuDesc() {
        return buDesc;
    }

    public void setBuDesc(String buDesc) {
        this.buDesc = buDesc;
    }
}
