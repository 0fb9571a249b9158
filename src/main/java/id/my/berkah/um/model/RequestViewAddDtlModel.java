package id.my.berkah.um.model;

public class RequestViewAddDtlModel {

    private String requestDtlId;
    private String buId;
    private String buCode;
    private String buDesc;
    private String whId;
    private String whCode;
    private String whDesc;

    public String getRequestDtlId() {
        return requestDtlId;
    }

    public void setRequestDtlId(String requestDtlId) {
        this.requestDtlId = requestDtlId;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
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

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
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
