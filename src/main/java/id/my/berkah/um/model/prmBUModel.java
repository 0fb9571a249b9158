/*
 * A parameter bean that pairs a userId with a responId, both text, null until set and not
 * validated.
 */
package id.my.berkah.um.model;

public class prmBUModel {

    private String userId;
    private String responId;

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
}
