/*
 * Checked exception that carries an IabResult. Every constructor leads into the result-and-cause
 * one, which uses the result's message as the exception message and keeps the result for
 * getResult.
 */
package jp.co.norlerio.riaju.common.billing;

public class IabException extends Exception {

    IabResult result;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the result (error) that this exception signals. */
    public IabResult getResult() {
        return result;
    }
}
