/*
 * Holds userId as an int, which is 0 until set, unlike the text ids of the other beans.
 */
package id.my.berkah.um.model;

public class prmResponsibilitiesModel {

    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
