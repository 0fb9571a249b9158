/*
 * Mutable bean of nine String properties for one request, each behind a plain getter and setter:
 * its header id and number, type, date, responsibility, user name, gbu description, status and
 * emailMgr.
 */
package id.my.berkah.um.model;

import java.util.Date;

public class MonitoringModel {

    private String reqHdrId;
    private String reqNo;
    private String requestType;
    /**
     * Held as text, so any sorting or filtering by date must parse it elsewhere; the class returns
     * it exactly as set.
     */
    private String reqDate;
    /**
     * responsibility is a single string here, not an id and name pair.
     */
    private String responsibility;
    private String userName;
    private String gbuDesc;
    /**
     * Only one status string is kept, with no separate id as in ApprMgrViewModel, and no allowed
     * values are enforced.
     */
    private String status;
    private String emailMgr;

    public String getReqHdrId() {
        return reqHdrId;
    }

    public void setReqHdrId(String reqHdrId) {
        this.reqHdrId = reqHdrId;
    }

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getReqDate() {
        return reqDate;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGbuDesc() {
        return gbuDesc;
    }

    public void setGbuDesc(String gbuDesc) {
        this.gbuDesc = gbuDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmailMgr() {
        return emailMgr;
    }

    public void setEmailMgr(String emailMgr) {
        this.emailMgr = emailMgr;
    }
}
