package id.my.berkah.um.model;

public class responsibiltyModel {

    private String responId;

    public String getResponId() {
        return responId;
    }

    public void setResponId(String responId) {
        this.responId = responId;
    }
}
