/*
 * Wraps a single String reqNo with a plain getter and setter; it is null until set.
 */
package id.my.berkah.um.model;

public class MonitoringLovRequest {

    private String reqNo;

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }
}
