/*
 * Carries five String inputs, userId, responsibilityId, gbuId, reqType and keyword, through plain
 * getters and setters with no validation or defaults.
 */
package id.my.berkah.um.model;

public class LovBUPrmModel {

    private String userId;
    private String responsibilityId;
    private String gbuId;
    private String reqType;
    /**
     * keyword is stored exactly as given, with no trimming or case change, so an empty string and
     * null remain distinct values for whatever reads it.
     */
    private String keyword;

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

    public String getGbuId() {
        return gbuId;
    }

    public void setGbuId(String gbuId) {
        this.gbuId = gbuId;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
