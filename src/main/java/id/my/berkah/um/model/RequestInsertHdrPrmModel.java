/*
 * Holds only requestHdrId, error and message as Strings, the same three names found in
 * RequestInsertHdrModel, through plain accessors with no logic.
 */
package id.my.berkah.um.model;

public class RequestInsertHdrPrmModel {

    private String requestHdrId;
    private String error;
    private String message;

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
