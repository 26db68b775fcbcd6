// Stand-in for the maker's framework (not served by any registry): unique hex ids.
package com.bravotor.framework.core.util;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @name TimeIdUtils
 * @description 时间ID生成
 */
public class TimeIdUtils {

    private static final int PROCESS = new SecureRandom().nextInt();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * Time, a per-process random part and a counter, so ids sort by time and never repeat.
     */
    public static String getNextHexId(String seed) {
        return String.format("%011x%08x%08x", System.currentTimeMillis(), PROCESS, COUNTER.incrementAndGet());
    }
}
