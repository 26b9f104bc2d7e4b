/*
 * Public-field holder: permission group name, permission array, error text, last flag.
 */
package com.daldelix.littlebee.home.model.entity;

public class PermissionCheckEntity {

    public String errorDesc;
    public boolean isLast = false;
    public String name;
    public String[] permissionSet;
}
