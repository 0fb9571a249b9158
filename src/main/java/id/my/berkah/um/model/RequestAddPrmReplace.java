/*
 * Holds userId and rspId as primitive ints, unlike the String ids elsewhere, so they default to 0
 * rather than null when never set.
 */
package id.my.berkah.um.model;

public class RequestAddPrmReplace {

    private int userId;
    private int rspId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRspId() {
        return rspId;
    }

    public void setRspId(int rspId) {
        this.rspId = rspId;
    }
}
