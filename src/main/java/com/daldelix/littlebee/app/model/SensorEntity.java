/*
 * Serializable holder for pressure, proximity and light readings kept as strings, each starting as
 * "" rather than null.
 */
package com.daldelix.littlebee.app.model;

import java.io.Serializable;

public class SensorEntity implements Serializable {
    public String pressure = "";
    public String proximityAndroid = "";
    public String lightIntensity ="";
}
