// Stand-in for the maker's framework (not served by any registry): hands on to java.util.logging.
package com.bravotor.framework.log;

import java.util.logging.Level;

/**
 * @name Logger
 * @description 日志
 */
public class Logger {

    private final java.util.logging.Logger logger;

    Logger(String name) {
        this.logger = java.util.logging.Logger.getLogger(name);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void error(String message, Object detail) {
        logger.log(Level.SEVERE, message + ": " + detail);
    }
}
