/*
 * Integer war-type codes, implicitly public static final as interface fields.
 */
package com.daldelix.littlebee.pointwar.model;

public interface WarTypeConst {
     int WAR_PERSONAL = 1;
     int WAR_GROUP = 2;
     int WAR_LAST_WEEK = 3;
}
