/*
 * A parameter bean with one text property, requestHdrId, which is null until set and not checked.
 */
package id.my.berkah.um.model;

public class RequestViewAddHdrPrmModel {

    private String requestHdrId;

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
    }
}
