/*
 * start is idempotent: the synchronized null check lets only the first call create and bind the
 * server, and later calls return at once.
 */
package com.bravotor;

import de.bwaldvogel.mongo.InMemoryMongoServer;

/**
 * @name MongoTestServer
 * @description 测试用：进程内启动MongoDB替身，地址同mongo_esc_log.properties，每个JVM一次
 */
public class MongoTestServer {

    private static InMemoryMongoServer server;

    public static synchronized void start() {
        if (server == null) {
            server = new InMemoryMongoServer();
            server.bind("127.0.0.1", 27017);
        }
    }
}
