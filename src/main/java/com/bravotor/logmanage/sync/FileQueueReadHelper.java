/*
 * Connects a FileQueueReadService to a ThreadFileQueueRead and starts the thread; queued logs are
 * written only after init is called.
 */
package com.bravotor.logmanage.sync;

/**
 * @name FileQueueReadHelper
 * @description 读缓存队列，并将其持久化
 */
public class FileQueueReadHelper {
    public void init() {
        FileQueueReadService fileQueueReadService = new FileQueueReadService();
        // 读取队列，同步日志到Mongodb
        ThreadFileQueueRead threadFileQueueRead = new ThreadFileQueueRead(fileQueueReadService);
        threadFileQueueRead.start();

    }
}
