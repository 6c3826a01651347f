// Stands in for the Google mediation API's ad error.
package errors;

public class MediationError {
    public final int code;
    public final String message;

    public MediationError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
