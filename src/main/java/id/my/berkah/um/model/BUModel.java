package id.my.berkah.um.model;

public class BUModel {

    private String buId;
    private String responId;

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
}
