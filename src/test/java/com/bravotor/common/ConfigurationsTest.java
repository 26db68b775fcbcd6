/*
 * Checks how pushes of mongo_esc_log reach the log store. A push with text replaces
 * Configurations.mongoEscLogproperties, a blank push leaves the same object in place, and the next
 * syslog writes wherever the current settings point.
 */
package com.bravotor.common;

import static org.junit.Assert.*;

import com.bravotor.MongoTestServer;
import com.bravotor.common.util.TyydLogUtils;
import com.bravotor.configkeeper.client.ConfigkeeperClients;

import java.util.Properties;

import org.junit.Test;

public class ConfigurationsTest {

    @Test
    public void pushedSettingsCountFromTheNextLogAndBlankPushesAreIgnored() throws Exception {
        MongoTestServer.start();
        assertEquals("tyyd_log", Configurations.mongoEscLogproperties.getProperty("mongo.database"));

        ConfigkeeperClients.publish("mongo_esc_log", "tyyd",
                "mongo.uri=mongodb://127.0.0.1:1/?serverSelectionTimeoutMS=300\nmongo.database=tyyd_log\n");
        Properties pushed = Configurations.mongoEscLogproperties;
        assertEquals("mongodb://127.0.0.1:1/?serverSelectionTimeoutMS=300", pushed.getProperty("mongo.uri"));
        ConfigkeeperClients.publish("mongo_esc_log", "tyyd", " ");
        assertSame(pushed, Configurations.mongoEscLogproperties);
        // Port 1 has no server, and serverSelectionTimeoutMS=300 makes the write fail quickly
        // instead of waiting for the driver's default timeout.
        try {
            TyydLogUtils.syslog(1001, 1, "unreachable", "书名", "内容");
            fail("logged to an unreachable store");
        } catch (RuntimeException expected) {
        }

        ConfigkeeperClients.publish("mongo_esc_log", "tyyd", "mongo.uri=mongodb://127.0.0.1:27017\nmongo.database=tyyd_log\n");
        TyydLogUtils.syslog(1001, 1, "reachable", "书名", "内容");
    }
}
