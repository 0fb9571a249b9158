package id.my.berkah.um.model;

/**
 * A responsibility of the LTR pick lists: the same row as LovResponsibilityModel.
 */
public class LovResponsibilityLtrModel extends LovResponsibilityModel {
}
