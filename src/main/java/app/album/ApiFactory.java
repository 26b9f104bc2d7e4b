/*
 * Declares a factory that makes one Multiple-typed and one Single-typed object.
 */
package app.album;

public interface ApiFactory<Multiple, Single> {

    public Multiple createMultiple();

    public Single createSingle();

}
