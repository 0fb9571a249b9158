/*
 * A mutable bean of fourteen String properties with plain accessors and no logic. It describes one
 * request header: the requesting user and responsibility, the level, id, code and description
 * values for gbu and bu, and the request number, date and status. Values are null until set and
 * never validated. Both a status text and a statusId are kept side by side, so a caller that
 * changes one must also set the other to keep them consistent.
 */
package id.my.berkah.um.model;

import java.util.Date;

public class RequestViewAddHdrModel {

    /**
     * userId is a String here, while prmResponsibilitiesModel holds a user id as an int, so values
     * passed between the two need converting.
     */
    private String userId;
    private String responsibilityId;
    private String responsibilityName;
    private String levelId;
    private String gbuId;
    private String gbuCode;
    private String gbuDesc;
    private String buId;
    private String buCode;
    private String buDesc;
    private String status;
    private String requestNo;
    /**
     * The date is held as preformatted text, so nothing here parses it or handles time zones, and
     * sorting on it orders by characters rather than by date.
     */
    private String requestDate;
    private String statusId;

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

    public String getResponsibilityName() {
        return responsibilityName;
    }

    public void setResponsibilityName(String responsibilityName) {
        this.responsibilityName = responsibilityName;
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

    public String getGbuCode() {
        return gbuCode;
    }

    public void setGbuCode(String gbuCode) {
        this.gbuCode = gbuCode;
    }

    public String getGbuDesc() {
        return gbuDesc;
    }

    public void setGbuDesc(String gbuDesc) {
        this.gbuDesc = gbuDesc;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getBuCode() {
        return buCode;
    }

    public void setBuCode(String buCode) {
        this.buCode = buCode;
    }

    public String getBuDesc() {
        return buDesc;
    }

    public void setBuDesc(String buDesc) {
        this.buDesc = buDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
