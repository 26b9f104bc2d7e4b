/*
 * Gives BasePresenter an empty concrete subclass, which ErrorIgnoringModel uses as its presenter
 * type.
 */
package app.basic;

import com.zenlanex.rtbmvplib.basic.BasePresenter;

public class BasicPresenter extends BasePresenter {
}
