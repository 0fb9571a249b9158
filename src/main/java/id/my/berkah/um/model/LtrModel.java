/*
 * Mutable bean of eleven String properties that gathers into one object ids also found in
 * LtrHdrModel, LtrDtlModel and LtrExpiredModel (ltrhdrId, levelId, ltrdtlId, responsibilityId),
 * together with the responsibility name and description and the creation and expiry details. Each
 * is read and written by a plain getter and setter, and none is computed from another, so the bean
 * never checks that its values belong together.
 */
package id.my.berkah.um.model;

public class LtrModel {

    private String levelId;
    private String responsibilityName;
    /**
     * expiredBy, expiredDate and hdrExpired are independent fields; setting one does not update
     * the others.
     */
    private String expiredBy;
    private String ltrhdrId;
    /**
     * ltrdtlId sits beside ltrhdrId with no link enforced between them.
     */
    private String ltrdtlId;
    private String responsibilityId;
    private String responsibilityDesc;
    private String createdBy;
    /**
     * creationDate and expiredDate are text, so their format is whatever was set and no date
     * comparison is done here.
     */
    private String creationDate;
    private String expiredDate;
    private String hdrExpired;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getResponsibilityName() {
        return responsibilityName;
    }

    public void setResponsibilityName(String responsibilityName) {
        this.responsibilityName = responsibilityName;
    }

    public String getExpiredBy() {
        return expiredBy;
    }

    public void setExpiredBy(String expiredBy) {
        this.expiredBy = expiredBy;
    }

    public String getLtrhdrId() {
        return ltrhdrId;
    }

    public void setLtrhdrId(String ltrhdrId) {
        this.ltrhdrId = ltrhdrId;
    }

    public String getLtrdtlId() {
        return ltrdtlId;
    }

    public void setLtrdtlId(String ltrdtlId) {
        this.ltrdtlId = ltrdtlId;
    }

    public String getResponsibilityId() {
        return responsibilityId;
    }

    public void setResponsibilityId(String responsibilityId) {
        this.responsibilityId = responsibilityId;
    }

    public String getResponsibilityDesc() {
        return responsibilityDesc;
    }

    public void setResponsibilityDesc(String responsibilityDesc) {
        this.responsibilityDesc = responsibilityDesc;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getHdrExpired() {
        return hdrExpired;
    }

    public void setHdrExpired(String hdrExpired) {
        this.hdrExpired = hdrExpired;
    }
}
