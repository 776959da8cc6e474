package app.model;

/**
 * Mutable holder for a product's quantity, name and code. Every field starts null until its setter
 * runs, and quantity is a boxed Integer, so it can stay null.
 */
public final class ProductSummary {
    private Integer quantity;
    private String name;
    private String code;

    public final Integer getQuantity() {
        return quantity;
    }

    public final String getName() {
        return name;
    }

    public final String getCode() {
        return code;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCode(String code) {
        this.code = code;
    }
}
