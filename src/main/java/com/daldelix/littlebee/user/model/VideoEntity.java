/*
 * Pairs an int status with a path, both public and set at construction.
 */
package com.daldelix.littlebee.user.model;

public class VideoEntity {

    public  int status ;
    public  String path;

    public VideoEntity(int status, String path) {
        this.status = status;
        this.path = path;
    }
}
