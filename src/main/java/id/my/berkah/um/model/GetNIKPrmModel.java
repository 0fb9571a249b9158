/*
 * Wraps a single String userId with a plain getter and setter; it stays null until set.
 */
package id.my.berkah.um.model;

public class GetNIKPrmModel {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
