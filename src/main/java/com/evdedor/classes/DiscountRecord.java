package com.evdedor.classes;

/**
 * One discount applied to an order or a line (a row of the used-discount table): its key and name,
 * its value and type ("1" a percentage, otherwise a fixed amount), the discount it was taken from,
 * the order or line it applies to, its extra JSON and category.
 */
public class DiscountRecord {
    private final String pk;
    private final String name;
    private final String value;
    private final String type;
    private final String discountPK;
    private final String ownerPK;
    private final String extra1;
    private final String categoryId;

    public DiscountRecord(String pk, String name, String value, String type, String discountPK,
                          String ownerPK, String extra1, String categoryId) {
        this.pk = pk;
        this.name = name;
        this.value = value;
        this.type = type;
        this.discountPK = discountPK;
        this.ownerPK = ownerPK;
        this.extra1 = extra1;
        this.categoryId = categoryId;
    }

    public String getPk() { return pk; }
    public String getName() { return name; }
    public String getValue() { return value; }
    public String getType() { return type; }
    public String getDiscountPK() { return discountPK; }
    public String getOwnerPK() { return ownerPK; }
    public String getExtra1() { return extra1; }
    public String getCategoryId() { return categoryId; }
    public String getDiscountType() { return type; }
    public String getDiscountValue() { return value; }
}
