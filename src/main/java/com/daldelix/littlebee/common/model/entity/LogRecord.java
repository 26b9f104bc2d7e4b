package com.daldelix.littlebee.common.model.entity;

import java.io.Serializable;

/**
 * One log entry the background job hands to the screens, as JSON.
 */
public class LogRecord implements Serializable {
    public String json;

    public LogRecord() {
    }
}
