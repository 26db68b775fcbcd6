/*
 * A thread that calls doReadFileQueue in an endless loop with no pause and no stop condition, so
 * it runs until the JVM exits.
 */
package com.bravotor.logmanage.sync;

/**
 * @name ThreadFileQueueRead
 * @description 读队列线程启动类
 */
public class ThreadFileQueueRead extends Thread {

    private FileQueueReadService fileQueueReadService;

    public ThreadFileQueueRead(FileQueueReadService fileQueueReadService) {
        this.fileQueueReadService = fileQueueReadService;
    }

    @Override
    public void run() {
        while (true) {
            fileQueueReadService.doReadFileQueue();
        }
    }
}
