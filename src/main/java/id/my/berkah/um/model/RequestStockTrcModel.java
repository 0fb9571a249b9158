/*
 * Holds five Strings, itemCode, itemDesc, qty, stockFlag and requestSubDtlId, through plain
 * accessors.
 */
package id.my.berkah.um.model;

public class RequestStockTrcModel {
    private String itemCode;
    private String itemDesc;
    /**
     * qty is text, so no numeric parsing, sign check or arithmetic happens here, and a non-numeric
     * value is stored as given.
     */
    private String qty;
    /**
     * stockFlag has no fixed set of values in this class.
     */
    private String stockFlag;
    private String requestSubDtlId;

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

    public String getStockFlag() {
        return stockFlag;
    }

    public void setStockFlag(String stockFlag) {
        this.stockFlag = stockFlag;
    }

    public String getRequestSubDtlId() {
        return requestSubDtlId;
    }

    public void setRequestSubDtlId(String requestSubDtlId) {
        this.requestSubDtlId = requestSubDtlId;
    }
}
