/*
 * A bean of four String properties: whId, the responId it belongs to, and the wh code and
 * description. Nothing checks that whId and responId are set together; both start null and accept
 * any text.
 */
package id.my.berkah.um.model;

public class WHModel {

    private String whId;
    private String responId;
    private String whCode;
    private String whDesc;

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getResponId() {
        return responId;
    }

    public void setResponId(String responId) {
        this.responId = responId;
    }

    public String getWhCode() {
        return whCode;
    }

    public void setWhCode(String whCode) {
        this.whCode = whCode;
    }

    public String getWhDesc() {
        return whDesc;
    }

    public void setWhDesc(String whDesc) {
        this.whDesc = whDesc;
    }
}
