package dialog;

/**
 * The notices DialogHelper prepares: GPS off, location permission missing, WiFi off, and the lab
 * exam not yet passed.
 */
public enum DialogType {
    GPS,
    LOCATION,
    WIFI,
    EXAM
}
