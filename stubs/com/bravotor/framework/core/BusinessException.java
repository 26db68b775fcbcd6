// Stand-in for the maker's framework (not served by any registry): its business exception.
package com.bravotor.framework.core;

/**
 * @name BusinessException
 * @description 业务异常
 */
public class BusinessException extends Exception {

    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }
}
