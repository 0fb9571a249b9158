/*
 * Holds one gbuId with its gbuCode and gbuDesc as Strings through plain accessors. It has the same
 * shape as LovBUModel but with the gbu fields, and unset values stay null.
 */
package id.my.berkah.um.model;

public class LovGBUModel {

    private String gbuId;
    private String gbuCode;
    private String gbuDesc;

    public String getGbuId() {
        return gbuId;
    }

    public void setGbuId(String gbuId) {
        this.gbuId = gbuId;
    }

    public String getGbuCode() {
        return gbuCode;
    }

    public void setGbuCode(String gbuCode) {
        this.gbuCode = gbuCode;
    }

    public String getGbuDesc() {
        return gbuDesc;
    }

    public void setGbuDesc(String gbuDesc) {
        this.gbuDesc = gbuDesc;
    }
}
