/*
 * A filter bean of four text properties: a request number, a from and a to request date, and a
 * user description.
 */
package id.my.berkah.um.model;

public class prmMonitoringLovUserModel {

    private String reqNo;
    /**
     * Both dates are text, so nothing here checks their format or that the from date is not later
     * than the to date; the caller must do that.
     */
    private String reqDateF;
    private String reqDateT;
    private String userDesc;

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public String getReqDateF() {
        return reqDateF;
    }

    public void setReqDateF(String reqDateF) {
        this.reqDateF = reqDateF;
    }

    public String getReqDateT() {
        return reqDateT;
    }

    public void setReqDateT(String reqDateT) {
        this.reqDateT = reqDateT;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }
}
