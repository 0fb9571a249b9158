/*
 * Carries four Strings, requestHdrId, statusId, loginMgr and emailMgr, through plain accessors
 * with no validation or defaults.
 */
package id.my.berkah.um.model;

public class RequestUpdateStatusPrmModel {

    private String requestHdrId;
    /**
     * statusId is free text here, with no allowed set enforced.
     */
    private String statusId;
    /**
     * loginMgr and emailMgr are independent fields; setting one leaves the other unchanged.
     */
    private String loginMgr;
    private String emailMgr;

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getLoginMgr() {
        return loginMgr;
    }

    public void setLoginMgr(String loginMgr) {
        this.loginMgr = loginMgr;
    }

    public String getEmailMgr() {
        return emailMgr;
    }

    public void setEmailMgr(String emailMgr) {
        this.emailMgr = emailMgr;
    }
}
