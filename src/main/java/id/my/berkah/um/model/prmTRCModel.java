/*
 * A parameter bean of three text properties, userId, responId and whId, each null until set: the
 * userId and responId pair of prmBUModel plus a whId.
 */
package id.my.berkah.um.model;

public class prmTRCModel {

    private String userId;
    private String responId;
    private String whId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResponId() {
        return responId;
    }

    public void setResponId(String responId) {
        this.responId = responId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }
}
