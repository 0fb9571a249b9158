/*
 * An empty class with no properties, so its instances carry no data.
 */
package id.my.berkah.um.model;

public class prmUserModel {
}
