package common;

public class DefaultValues {
    /** The amount shown for a product without a price. */
    public static final String DEFAULT_AMOUNT = "0";
}
