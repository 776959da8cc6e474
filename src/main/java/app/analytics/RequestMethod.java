package app.analytics;

/** The HTTP methods that ApiRequest sends with. */
public enum RequestMethod {
    GET("GET"), POST("POST");

    private final String value;

    RequestMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
