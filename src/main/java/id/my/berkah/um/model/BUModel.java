/*
 * Mutable bean of five String properties that pairs buId, buCode and buDesc with a responId and
 * responName, accessed through plain getters and setters with no logic.
 */
package id.my.berkah.um.model;

public class BUModel {

    private String buId;
    /**
     * Ids and names for both sides are stored separately, so responName is not looked up from
     * responId here and the two can disagree.
     */
    private String responId;
    private String buCode;
    private String buDesc;
    private String responName;

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getResponId() {
        return responId;
    }

    public void setResponId(String responId) {
        this.responId = responId;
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

    public String getResponName() {
        return responName;
    }

    public void setResponName(String responName) {
        this.responName = responName;
    }
}
