/*
 * Groups six String criteria through plain accessors with no checks: a date range, a request
 * number, a user id, a status id and emailMgr.
 */
package id.my.berkah.um.model;

public class FindRequestPrmModel {

    /**
     * Both bounds are text; nothing here parses them or ensures requestDateFrom comes before
     * requestDateTo, so a reversed range passes through unchanged.
     */
    private String requestDateFrom;
    private String requestDateTo;
    private String requestNo;
    private String userId;
    private String statusId;
    private String emailMgr;

    public String getRequestDateFrom() {
        return requestDateFrom;
    }

    public void setRequestDateFrom(String requestDateFrom) {
        this.requestDateFrom = requestDateFrom;
    }

    public String getRequestDateTo() {
        return requestDateTo;
    }

    public void setRequestDateTo(String requestDateTo) {
        this.requestDateTo = requestDateTo;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getEmailMgr() {
        return emailMgr;
    }

    public void setEmailMgr(String emailMgr) {
        this.emailMgr = emailMgr;
    }
}
