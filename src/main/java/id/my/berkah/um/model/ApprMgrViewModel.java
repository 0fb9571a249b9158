/*
 * Mutable bean of nine String properties, each read and written through a plain getter and setter
 * pair with no checks, conversion or derived values. Every field starts as null and stays so until
 * its setter runs, so callers must handle null for any property never filled.
 */
package id.my.berkah.um.model;

import java.util.Date;

public class ApprMgrViewModel {

    private String userName;
    private String requestHdrId;
    private String responsibilityName;
    private String requestNo;
    /**
     * Held as text rather than a date type, so whatever format the producer writes is returned
     * unchanged and no sorting or comparison by date happens here.
     */
    private String requestDate;
    private String statusDesc;
    /**
     * Kept apart from statusDesc; nothing here keeps the id and its description consistent.
     */
    private String statusId;
    private String reqMode;
    private String userId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
    }

    public String getResponsibilityName() {
        return responsibilityName;
    }

    public void setResponsibilityName(String responsibilityName) {
        this.responsibilityName = responsibilityName;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getReqMode() {
        return reqMode;
    }

    public void setReqMode(String reqMode) {
        this.reqMode = reqMode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
