/*
 * Shared part of the ad network SDK stand-ins' error types (see StandInAds): an error code with
 * its message.
 */
package standin;

/**
 * Why a load or a show failed.
 */
public class StandInError {
    private final int errorCode;
    private final String errorMessage;

    protected StandInError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
