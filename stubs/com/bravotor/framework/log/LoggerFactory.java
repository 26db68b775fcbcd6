// Stand-in for the maker's framework (not served by any registry): creates Loggers.
package com.bravotor.framework.log;

/**
 * @name LoggerFactory
 * @description 日志工厂
 */
public class LoggerFactory {

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getName());
    }
}
