/*
 * Carries four String inputs through plain accessors. Its groupBuId field takes the place of gbuId
 * in RequestListResultPrmModel, which otherwise has the same buId, userId and responsibilityId.
 */
package id.my.berkah.um.model;

public class RequestListEntryPrmModel {

    /**
     * Because the name differs from gbuId, mapping by property name treats the two classes
     * differently.
     */
    private String groupBuId;
    private String buId;
    private String userId;
    private String responsibilityId;

    public String getGroupBuId() {
        return groupBuId;
    }

    public void setGroupBuId(String groupBuId) {
        this.groupBuId = groupBuId;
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
