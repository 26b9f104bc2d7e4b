/*
 * Defines a store keyed by Class tokens; subclasses decide what parseJson and cacheJson keep and
 * what get and getList return for each class.
 */
package app.model;

import java.util.List;

public abstract class DataStore {

    public abstract <D> D get(Class<D> clazz);

    public abstract <D> List<D> getList(Class<D> clazz);

    public abstract <D> void parseJson(String jsonStr, Class<D> clazz);

    public abstract <D> void cacheJson(String jsonStr, Class<D> clazz);

}
