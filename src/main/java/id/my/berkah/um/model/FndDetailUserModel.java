/*
 * Mutable bean of thirteen String properties for one person, such as nik, fullName, position,
 * contact numbers and location, each exposed by a plain getter and setter. No field is derived
 * from another and nothing is validated, so every value is returned exactly as last set, or null
 * if never set.
 */
package id.my.berkah.um.model;

public class FndDetailUserModel {

    private String nik;
    private String fullName;
    private String position;
    /**
     * Kept as text, so the date format is whatever the producer supplies, and no age or date
     * arithmetic happens here.
     */
    private String dateBirth;
    private String employeStatus;
    /**
     * Spelled deaprtemen, and the getter and setter follow the same spelling, so any mapping by
     * property name must use it as it stands.
     */
    private String deaprtemen;
    private String lokasi;
    /**
     * phone, noHp and extPhone are three separate fields; the bean does not relate them or choose
     * between them.
     */
    private String phone;
    private String divisi;
    private String locFloor;
    private String noHp;
    private String extPhone;
    private String email;

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDateBirth() {
        return dateBirth;
    }

    public void setDateBirth(String dateBirth) {
        this.dateBirth = dateBirth;
    }

    public String getEmployeStatus() {
        return employeStatus;
    }

    public void setEmployeStatus(String employeStatus) {
        this.employeStatus = employeStatus;
    }

    public String getDeaprtemen() {
        return deaprtemen;
    }

    public void setDeaprtemen(String deaprtemen) {
        this.deaprtemen = deaprtemen;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDivisi() {
        return divisi;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }

    public String getLocFloor() {
        return locFloor;
    }

    public void setLocFloor(String locFloor) {
        this.locFloor = locFloor;
    }

    public String getNoHp() {
        return noHp;
    }

    public void setNoHp(String noHp) {
        this.noHp = noHp;
    }

    public String getExtPhone() {
        return extPhone;
    }

    public void setExtPhone(String extPhone) {
        this.extPhone = extPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
