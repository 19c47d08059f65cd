// Stand-in for the store's in-app billing helper (Google Play In-App Billing v3 sample's IabResult), which the first commit lacks: the result of a billing call.
package jp.co.norlerio.riaju.common.billing;

public class IabResult {

    private final int response;
    private final String message;

    // Holds the response code (0 is success) and its message.
    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    // The message.
    public String getMessage() {
        return message;
    }

    // True when the response code is 0.
    public boolean isSuccess() {
        return response == 0;
    }

    // The code and message, for logs.
    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
