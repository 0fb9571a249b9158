/*
 * Holds five Strings, ltrhdrId, outError, outMessages, levelId and userId, through plain accessors
 * with no validation or defaults.
 */
package id.my.berkah.um.model;

public class LtrHdrModel {

    private String ltrhdrId;
    /**
     * LtrDtlModel has the same outError and outMessages pair; each class keeps its own copy and
     * nothing links them.
     */
    private String outError;
    private String outMessages;
    /**
     * levelId is stored as text, with no range or format enforced.
     */
    private String levelId;
    private String userId;

    public String getLtrhdrId() {
        return ltrhdrId;
    }

    public void setLtrhdrId(String ltrhdrId) {
        this.ltrhdrId = ltrhdrId;
    }

    public String getOutError() {
        return outError;
    }

    public void setOutError(String outError) {
        this.outError = outError;
    }

    public String getOutMessages() {
        return outMessages;
    }

    public void setOutMessages(String outMessages) {
        this.outMessages = outMessages;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
