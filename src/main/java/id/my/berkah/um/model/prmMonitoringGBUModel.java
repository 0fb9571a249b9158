/*
 * A filter bean of three text properties: a request number, a status and a gbu description. Each
 * is null until set, and nothing here says which of them must be present.
 */
package id.my.berkah.um.model;

public class prmMonitoringGBUModel {

    private String reqNo;
    private String status;
    private String gbuDesc;

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGbuDesc() {
        return gbuDesc;
    }

    public void setGbuDesc(String gbuDesc) {
        this.gbuDesc = gbuDesc;
    }
}
