package id.my.berkah.um.model;

public class WHModel {

    private String whId;
    private String responId;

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
}
