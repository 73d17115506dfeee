// Stand-in for the AppLovin MAX ad service, which is not served here: no ad is ever loaded.
package com.applovin.mediation;

public class MaxError {
    /** What a load reports when there is no ad to serve. */
    public static final MaxError NO_FILL = new MaxError(204, "No ad to serve");

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
