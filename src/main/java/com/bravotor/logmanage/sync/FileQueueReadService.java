/*
 * Drains the shared FileQueue into the remote content log service, one record per call. A record
 * is polled only after insertLog returns, so a failed insert leaves it at the head for the next
 * call.
 */
package com.bravotor.logmanage.sync;

import com.bravotor.framework.core.soa.ScfAdapter;
import com.bravotor.framework.core.util.FileQueue;
import com.bravotor.scf.logmanage.service.ScfContentLogService;

import java.util.Map;

/**
 * @name FileQueueReadService
 * @description 读队列，将其持久化
 */
public class FileQueueReadService {

    /**
     * Shared by all instances; after one failure is printed, later failures stay silent until a
     * save succeeds.
     */
    private static boolean needShowErr = true;

    /**
     *  读队列，取出一个日志并持久化
     */
    public void doReadFileQueue() {
        FileQueue logQueue = FileQueue.getInstance();
        // Peek and poll share this lock, so concurrent calls on one instance never save the same
        // head record twice.
        synchronized (this) {
            Map<String, Object> dataMap = logQueue.peekMap();
            if (dataMap != null) {
                try {
                    // 持久化日志
                    doSaveLog(dataMap);
                    logQueue.pollMap();

                    needShowErr = true;
                } catch (Exception e) {
                    if (needShowErr) {
                        e.printStackTrace();
                        needShowErr = false;
                    }
                }
            }
        }
    }

    /**
     * 持久话日志
     *
     * @param logData
     */
    public void doSaveLog(Map<String, Object> logData) throws Exception {
        ScfContentLogService scfContentLogService = (ScfContentLogService) ScfAdapter.getInstance("scfContentLogService");
        scfContentLogService.insertLog(logData);
    }

}
