package bb.gui.base;

import bb.gui.ServerActionException;

/**
 * A screen that shows one record: the lookup and refresh buttons turn the typed text into a key
 * with getLookUpPK, read the record with retrieveVO and show it with the screen's setVO.
 */
public interface DetailUI {

    Object getLookUpPK(String text);

    Object retrieveVO(Object key) throws ServerActionException;
}
