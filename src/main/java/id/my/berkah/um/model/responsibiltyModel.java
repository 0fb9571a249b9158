/*
 * A bean of three text properties: a responId with its name and description. Values are null until
 * set, and nothing here keeps the name unique or ties it to the id.
 */
package id.my.berkah.um.model;

public class responsibiltyModel {

    private String responId;
    private String responName;
    private String responDesc;

    public String getResponId() {
        return responId;
    }

    public void setResponId(String responId) {
        this.responId = responId;
    }

    public String getResponName() {
        return responName;
    }

    public void setResponName(String responName) {
        this.responName = responName;
    }

    public String getResponDesc() {
        return responDesc;
    }

    public void setResponDesc(String responDesc) {
        this.responDesc = responDesc;
    }
}
