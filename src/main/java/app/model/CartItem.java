package app.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One line of the point-of-sale cart or of an order: the product it sells, how many at what
 * price, its taxes and how many of it were returned. Quantities and prices are kept as the text
 * the screens show and parse; the picture is not serialized with the line.
 */
public class CartItem implements Serializable {
    private String id = "";
    private String productPk = "";
    private String name = "";
    private String itemCode = "";
    private String sku = "";
    private String category = "";
    private String unit = "";
    private String color = "";
    private String notes = "";
    private String type = "";
    private String quantity = "0";
    private String price = "0";
    private String currency = "";
    private String tax = "";
    private String taxes = "";
    private String taxValue = "";
    private String taxType = "1";
    private String discount = "";
    private String imageUrl;
    private double returnQuantity;
    private transient Bitmap image;
    private String currencyName = "", currencySymbol = "", originalQuantity = "0";
    private String originalDetail, originalSalePrice, originalDiscountPk, originalDescription, originalTaxCodes;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getProductPk() { return productPk; }
    public void setProductPk(String productPk) { this.productPk = productPk; }
    public String getItemPK() { return productPk; }
    /** The names the POS screens read: the line's key (id), the product's key (productPk, also under the name itemPK), the chosen discount (discount, also under the name itemId), its code, tax ids (tax) and their type (taxType, under taxItemKey); the name and price stand under the names the product grid sets (supplierCode, barcode). */
    public String getPrimaryKey() { return id; }
    public void setPrimaryKey(String primaryKey) { this.id = primaryKey; }
    public String getItemId() { return discount; }
    public String getCode() { return itemCode; }
    public String getTaxIds() { return tax; }
    public String getTaxItemKey() { return taxType; }
    public void setItemPK(String itemPK) { this.productPk = itemPK; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDiscount() { return discount; }
    public void setDiscount(String discount) { this.discount = discount; }
    public String discountId() { return discount; }
    public String itemNameAlt() { return name; }
    public String getProductName() { return name; }
    public void setProductName(String productName) { this.name = productName; }
    public String getItemName() { return name; }
    public void setItemName(String itemName) { this.name = itemName; }
    public String getItemCode() { return itemCode; }
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    public String getSupplierCode() { return name; }
    public void setSupplierCode(String supplierCode) { this.name = supplierCode; }
    public String getBarcode() { return price; }
    public void setBarcode(String barcode) { this.price = barcode; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getQuantity() { return quantity; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getTax() { return tax; }
    public void setTax(String tax) { this.tax = tax; }
    public String getTaxes() { return taxes; }
    public void setTaxes(String taxes) { this.taxes = taxes; }
    public String getTaxValue() { return taxValue; }
    public void setTaxValue(String taxValue) { this.taxValue = taxValue; }
    public String getTaxType() { return taxType; }
    public void setTaxType(String taxType) { this.taxType = taxType; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public double getReturnQuantity() { return returnQuantity; }
    public void setReturnQty(double returnQuantity) { this.returnQuantity = returnQuantity; }
    public Bitmap getImage() { return image; }
    public void setImage(Bitmap image) { this.image = image; }
    /** The names the return screen reads: the line's sale price (price), tax ids (taxes), discount (discount) and notes under description and detail; originalQuantity is the most that can be returned. */
    public String getSalePrice() { return price; }
    public String getTaxCodes() { return taxes; }
    public String getDiscountPk() { return discount; }
    public String getDescription() { return notes; }
    public String getDetail() { return notes; }
    public String getOriginalQuantity() { return originalQuantity; }
    public void setOriginalQuantity(String originalQuantity) { this.originalQuantity = originalQuantity; }
    /** The line as it came from the order, kept beside the values the return screen changes. */
    public void setOriginalDetail(String originalDetail) { this.originalDetail = originalDetail; }
    public void setOriginalSalePrice(String originalSalePrice) { this.originalSalePrice = originalSalePrice; }
    public void setOriginalDiscountPk(String originalDiscountPk) { this.originalDiscountPk = originalDiscountPk; }
    public void setOriginalDescription(String originalDescription) { this.originalDescription = originalDescription; }
    public void setOriginalTaxCodes(String originalTaxCodes) { this.originalTaxCodes = originalTaxCodes; }
    public void setCurrencyName(String currencyName) { this.currencyName = currencyName; }
    public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }
    public String getCurrencySymbol() { return currencySymbol; }
}
