/*
 * Emptiness check that tolerates null, so a null list and a list of size zero both count as empty.
 */
package app.bluetooth3;

import java.util.List;

/**
 *这个类有一个名为isListEmpty（）的方法，它
 * 接受一个List参数并返回true，如果List为null或者List中数量小于等于0的时候，否则返回false
 */
public class ListUtils {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() <= 0;
    }
}
