/*
 * A bean that pairs a reqHdrId with a mail address, both text and null until set; the address is
 * not checked for format.
 */
package id.my.berkah.um.model;

public class sendMailModel {

    private String reqHdrId;
    private String mailAddres;

    public String getReqHdrId() {
        return reqHdrId;
    }

    public void setReqHdrId(String reqHdrId) {
        this.reqHdrId = reqHdrId;
    }

    public String getMailAddres() {
        return mailAddres;
    }

    public void setMailAddres(String mailAddres) {
        this.mailAddres = mailAddres;
    }
}
