package app.event;

import com.daldelix.littlebee.app.model.ResultType;

/**
 * One event for an observer: a key, and either data (a result) or a message text.
 */
public class EventMessage {
    public final String key;
    public final Object data;
    public final String message;
    public final ResultType resultType;

    private EventMessage(String key, Object data, String message, ResultType resultType) {
        this.key = key;
        this.data = data;
        this.message = message;
        this.resultType = resultType;
    }

    public static EventMessage of(String key, Object data) {
        return new EventMessage(key, data, null, ResultType.RESULT);
    }

    public static EventMessage ofString(String key, String message) {
        return new EventMessage(key, null, message, ResultType.MSG);
    }

    public boolean isSuccess() {
        return resultType == ResultType.RESULT;
    }

    /**
     * A message event carries no result.
     */
    public boolean isError() {
        return resultType == ResultType.MSG;
    }
}
