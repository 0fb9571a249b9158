/*
 * Pairs a String gbuId with gbuDesc through plain accessors, like LovGBUModel without the code
 * field.
 */
package id.my.berkah.um.model;

public class MonitoringLovGBU {

    private String gbuId;
    private String gbuDesc;

    public String getGbuId() {
        return gbuId;
    }

    public void setGbuId(String gbuId) {
        this.gbuId = gbuId;
    }

    public String getGbuDesc() {
        return gbuDesc;
    }

    public void setGbuDesc(String gbuDesc) {
        this.gbuDesc = gbuDesc;
    }
}
