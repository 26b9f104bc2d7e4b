/*
 * Serializable holder for one sensor reading as text, starting as an empty string.
 */
package app.device;

import java.io.Serializable;

public final class SensorData implements Serializable {

   public String value = "";
}
