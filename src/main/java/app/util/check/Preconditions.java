/*
 * Null check that throws NullPointerException carrying the given message, otherwise returning the
 * argument for inline use.
 */
package app.util.check;

public final class Preconditions {
    private Preconditions() {
        throw new AssertionError("No instances.");
    }

    public static <T> T checkNotNull(T object, String msg) {
        if (object == null) {
            throw new NullPointerException(msg);
        }
        return object;
    }
}
