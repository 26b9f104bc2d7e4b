/*
 * Wraps a single public text String, which AdSlotConfig uses as its layout field.
 */
package app.config;

public class TitleHolder {

    public String text;

}
