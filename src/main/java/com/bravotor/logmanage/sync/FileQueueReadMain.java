/*
 * Entry point that does nothing but call FileQueueReadHelper.init on a new instance.
 */
package com.bravotor.logmanage.sync;

/**
 * @name FileQueueReadMain
 * @description 启动类，代替服务容器启动读队列线程
 */
public class FileQueueReadMain {

    public static void main(String[] args) {
        new FileQueueReadHelper().init();
    }
}
