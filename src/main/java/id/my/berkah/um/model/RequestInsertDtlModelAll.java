/*
 * Carries six String values, requestHdrId, userId, responsibilityId, gbuId, buId and reqMode,
 * through plain accessors. Compared with RequestInsertDtlModel it adds reqMode and has no whId or
 * subGbuId.
 */
package id.my.berkah.um.model;

public class RequestInsertDtlModelAll {

    private String requestHdrId;
    private String userId;
    private String responsibilityId;
    private String gbuId;
    private String buId;
    /**
     * reqMode is free text with no set of allowed modes enforced, so any value, including null, is
     * stored and returned unchanged.
     */
    private String reqMode;

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
    }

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

    public String getGbuId() {
        return gbuId;
    }

    public void setGbuId(String gbuId) {
        this.gbuId = gbuId;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getReqMode() {
        return reqMode;
    }

    public void setReqMode(String reqMode) {
        this.reqMode = reqMode;
    }
}
