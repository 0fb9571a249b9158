/*
 * Groups five String ids, requestHdrId, responsibilityId, gbuId, buId and levelId, through plain
 * getters and setters with no checks.
 */
package id.my.berkah.um.model;

public class RequestClearModel {

    /**
     * Each id is text, and nothing here requires any of them to be set, so an unset id reads back
     * as null and callers must decide how to treat it.
     */
    private String requestHdrId;
    private String responsibilityId;
    private String gbuId;
    private String buId;
    private String levelId;

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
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

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }
}
