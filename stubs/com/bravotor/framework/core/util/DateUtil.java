// Stand-in for the maker's framework (not served by any registry): date helpers.
package com.bravotor.framework.core.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @name DateUtil
 * @description 日期工具
 */
public class DateUtil {

    /**
     * The current time to the millisecond, as yyyy-MM-dd HH:mm:ss.SSS.
     */
    public static String getCurrentTimeMilliSecond() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    public static Timestamp parseTimestamp(String text) {
        return Timestamp.valueOf(text);
    }
}
