/*
 * A bean of six String properties for a user account: name, description, a lifetime, the start and
 * end of effectiveness and a locked status, with plain accessors and no logic.
 */
package id.my.berkah.um.model;

public class fndUserModel {

    private String userName;
    private String userDescription;
    private String lifeTime;
    /**
     * The effective dates and the lifetime are text, so nothing here checks that start comes
     * before end; callers must parse and compare them.
     */
    private String startEffective;
    private String endEffective;
    /**
     * lockedStatus is text rather than a boolean; null means it was never set, and callers must
     * tell that apart from an unlocked value.
     */
    private String lockedStatus;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public String getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(String lifeTime) {
        this.lifeTime = lifeTime;
    }

    public String getStartEffective() {
        return startEffective;
    }

    public void setStartEffective(String startEffective) {
        this.startEffective = startEffective;
    }

    public String getEndEffective() {
        return endEffective;
    }

    public void setEndEffective(String endEffective) {
        this.endEffective = endEffective;
    }

    public String getLockedStatus() {
        return lockedStatus;
    }

    public void setLockedStatus(String lockedStatus) {
        this.lockedStatus = lockedStatus;
    }
}
