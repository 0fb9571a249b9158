/*
 * Carries a String levelId and keyword through plain accessors with no trimming or checks.
 */
package id.my.berkah.um.model;

public class LovGBUPrmModel {

    private String levelId;
    private String keyword;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
