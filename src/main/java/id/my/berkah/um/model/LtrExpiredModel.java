/*
 * Groups a String userId, expiredDate and ltrdtlId through plain getters and setters.
 */
package id.my.berkah.um.model;

import java.util.Date;

public class LtrExpiredModel {

    private String userId;
    /**
     * The expiry date is text, so no parsing, format check or comparison with the current date
     * happens in this class.
     */
    private String expiredDate;
    private String ltrdtlId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getLtrdtlId() {
        return ltrdtlId;
    }

    public void setLtrdtlId(String ltrdtlId) {
        this.ltrdtlId = ltrdtlId;
    }
}
