/*
 * Holds seven String ids for one detail entry tied to requestHdrId, covering buId, whId, gbuId,
 * subGbuId, userId and responsibilityId, each set and read through plain accessors.
 */
package id.my.berkah.um.model;

public class RequestInsertDtlModel {

    /**
     * Stored as given, with no check that it refers to an existing header.
     */
    private String requestHdrId;
    private String buId;
    /**
     * whId, buId, gbuId and subGbuId have the same names and String types as fields of
     * RequestListResultModel; this class does not copy them itself.
     */
    private String whId;
    private String gbuId;
    private String subGbuId;
    private String userId;
    private String responsibilityId;

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getGbuId() {
        return gbuId;
    }

    public void setGbuId(String gbuId) {
        this.gbuId = gbuId;
    }

    public String getSubGbuId() {
        return subGbuId;
    }

    public void setSubGbuId(String subGbuId) {
        this.subGbuId = subGbuId;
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
}
