/*
 * Holds a String responsibilityId and responsibilityKeyword through plain accessors; the keyword
 * is kept exactly as set, so null and an empty string stay distinct.
 */
package id.my.berkah.um.model;

public class LovResponsibilityLtrPrmModel {

    private String responsibilityId;
    private String responsibilityKeyword;

    public String getResponsibilityId() {
        return responsibilityId;
    }

    public void setResponsibilityId(String responsibilityId) {
        this.responsibilityId = responsibilityId;
    }

    public String getResponsibilityKeyword() {
        return responsibilityKeyword;
    }

    public void setResponsibilityKeyword(String responsibilityKeyword) {
        this.responsibilityKeyword = responsibilityKeyword;
    }
}
