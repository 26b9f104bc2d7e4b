package share;

/**
 * Outcome of a share, posted on the bus under "SHARE_RESULT".
 */
public enum ShareResult {
    SUCCESS, FAIL
}
