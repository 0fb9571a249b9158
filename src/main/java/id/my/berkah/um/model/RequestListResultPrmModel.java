/*
 * Carries gbuId, buId, userId and responsibilityId as Strings through plain getters and setters
 * with no checks; each stays null until set.
 */
package id.my.berkah.um.model;

public class RequestListResultPrmModel {

    /**
     * Uses the name gbuId where RequestListEntryPrmModel uses groupBuId.
     */
    private String gbuId;
    private String buId;
    private String userId;
    private String responsibilityId;

    public String getGbuId() {
        return gbuId;
    }

    public void setGbuId(String gbuId) {
        this.gbuId = gbuId;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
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
