/*
 * Holds four Strings, outError, outMessages, responsibilityId and ltrhdrId, through plain
 * accessors with no logic.
 */
package id.my.berkah.um.model;

public class LtrDtlModel {

    /**
     * outError and outMessages are plain fields written by whatever fills the bean; nothing here
     * interprets their values or derives one from the other.
     */
    private String outError;
    private String outMessages;
    private String responsibilityId;
    private String ltrhdrId;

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

    public String getResponsibilityId() {
        return responsibilityId;
    }

    public void setResponsibilityId(String responsibilityId) {
        this.responsibilityId = responsibilityId;
    }

    public String getLtrhdrId() {
        return ltrhdrId;
    }

    public void setLtrhdrId(String ltrhdrId) {
        this.ltrhdrId = ltrhdrId;
    }
}
