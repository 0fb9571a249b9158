/*
 * Wraps one String requestDtlId with a plain getter and setter; it stays null until set.
 */
package id.my.berkah.um.model;

public class RequestStockTrcPrmModel {

    private String requestDtlId;

    public String getRequestDtlId() {
        return requestDtlId;
    }

    public void setRequestDtlId(String requestDtlId) {
        this.requestDtlId = requestDtlId;
    }
}
