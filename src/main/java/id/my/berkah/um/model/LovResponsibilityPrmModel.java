/*
 * Carries a String keyword and userId through plain accessors with no validation; each stays null
 * until set.
 */
package id.my.berkah.um.model;

public class LovResponsibilityPrmModel {

    private String keyword;
    private String userId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
