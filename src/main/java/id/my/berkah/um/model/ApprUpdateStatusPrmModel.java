/*
 * Carries a request header id, status id, apprBy and user id as Strings through plain getters and
 * setters with no checks or defaults.
 */
package id.my.berkah.um.model;

public class ApprUpdateStatusPrmModel {

    private String requestHdrId;
    private String statusId;
    /**
     * apprBy is a separate value from userId, and the bean does not relate or compare them.
     */
    private String apprBy;
    private String userId;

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

    public String getApprBy() {
        return apprBy;
    }

    public void setApprBy(String apprBy) {
        this.apprBy = apprBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
