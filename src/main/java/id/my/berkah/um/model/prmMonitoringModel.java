/*
 * A filter bean of six text properties: request number, from and to request date, userId, status
 * and gbuId, with plain accessors and no logic.
 */
package id.my.berkah.um.model;

public class prmMonitoringModel {

    private String reqNo;
    /**
     * Dates stay as text, so their format and the order of the range are the caller's concern.
     * prmMonitoringLovUserModel carries the same values under the names reqDateF and reqDateT.
     */
    private String reqDateFrom;
    private String reqDateTo;
    private String userId;
    private String status;
    private String gbuId;

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public String getReqDateFrom() {
        return reqDateFrom;
    }

    public void setReqDateFrom(String reqDateFrom) {
        this.reqDateFrom = reqDateFrom;
    }

    public String getReqDateTo() {
        return reqDateTo;
    }

    public void setReqDateTo(String reqDateTo) {
        this.reqDateTo = reqDateTo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGbuId() {
        return gbuId;
    }

    public void setGbuId(String gbuId) {
        this.gbuId = gbuId;
    }
}
