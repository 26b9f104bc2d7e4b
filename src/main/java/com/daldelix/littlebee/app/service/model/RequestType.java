package com.daldelix.littlebee.app.service.model;

/**
 * Why the background job looks the phone's IP addresses up: the network changed, or the app asked.
 */
public enum RequestType {
    NET_CHANGE, REQUEST_FOR_BACK
}
