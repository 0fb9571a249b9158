/*
 * Mutable bean of nine String properties that puts userId, responsibilityId, reqMode, levelId,
 * gbuId and buId in one object with requestHdrId, error and message. Every field has a plain
 * getter and setter and none is derived, so one instance can carry values in both directions
 * without the class telling them apart.
 */
package id.my.berkah.um.model;

public class RequestInsertHdrModel {

    private String requestHdrId;
    /**
     * error and message are separate fields; nothing here sets one from the other or signals
     * failure, so a reader must inspect them itself.
     */
    private String error;
    private String message;
    private String userId;
    private String responsibilityId;
    private String reqMode;
    private String levelId;
    private String gbuId;
    private String buId;

    public String getRequestHdrId() {
        return requestHdrId;
    }

    public void setRequestHdrId(String requestHdrId) {
        this.requestHdrId = requestHdrId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public String getReqMode() {
        return reqMode;
    }

    public void setReqMode(String reqMode) {
        this.reqMode = reqMode;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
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
}
