/*
 * A bean of four String properties: trcId, an item code and description, and qty. The quantity is
 * text, so a value such as 500.00 keeps its decimals as written and must be parsed before any
 * arithmetic.
 */
package id.my.berkah.um.model;

public class StockTRCModel {
    private String trcId;
    private String itemCode;
    private String itemDesc;
    private String qty;

    public String getTrcId() {
        return trcId;
    }

    public void setTrcId(String trcId) {
        this.trcId = trcId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
