/*
 * Method codes that BasePresenter and RequestManager switch on.
 */
package com.zenlanex.rtbmvplib.model;

public interface RequestMethod {
    int METHOD_GET = 0x0001;
    int METHOD_POST = 0x0002;
}
