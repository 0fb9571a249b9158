/*
 * Holds three String inputs, userId, buId and responId, through plain accessors; none is validated
 * or defaulted, so unset values stay null.
 */
package id.my.berkah.um.model;

public class BUPrmModel {

    private String userId;
    private String buId;
    private String responId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getResponId() {
        return responId;
    }

    public void setResponId(String responId) {
        this.responId = responId;
    }
}
