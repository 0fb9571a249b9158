/*
 * Mutable holder of three String inputs, userId, responsibilityId and emailMgr, set and read
 * through plain accessors with no validation, so unset values remain null.
 */
package id.my.berkah.um.model;

public class ApprMgrViewPrmModel {

    private String userId;
    private String responsibilityId;
    /**
     * Stored as given, with no format check on the address here.
     */
    private String emailMgr;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResponsibilityId() {
        return responsibilityId;
    }

    public void setResponsibilityId(String responsibilityId) {
        this.responsibilityId = responsibilityId;
    }

    public String getEmailMgr() {
        return emailMgr;
    }

    public void setEmailMgr(String emailMgr) {
        this.emailMgr = emailMgr;
    }
}
