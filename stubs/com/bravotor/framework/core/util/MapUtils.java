// Stand-in for the maker's framework (not served by any registry): hands on to commons-collections.
package com.bravotor.framework.core.util;

import java.util.Map;

/**
 * @name MapUtils
 * @description Map工具
 */
public class MapUtils {

    public static void safeAddToMap(Map<String, Object> map, String key, Object value) {
        org.apache.commons.collections.MapUtils.safeAddToMap(map, key, value);
    }
}
