/*
 * A parameter bean that pairs a userId with a requestHdrId, both text and null until set; neither
 * is checked or given a default.
 */
package id.my.berkah.um.model;

public class RequestViewPrmModel {

    private String userId;
    private String requestHdrId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
    }
}
