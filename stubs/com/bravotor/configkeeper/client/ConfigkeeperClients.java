// Stand-in for the maker's config client (not served by any registry): the config centre in this
// process. A config starts as the classpath file <dataId>.properties; publish stands for an edit.
package com.bravotor.configkeeper.client;

import com.bravotor.configkeeper.client.internal.impl.DefaultConfigManager;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @name ConfigkeeperClients
 * @description 配置中心客户端
 */
public class ConfigkeeperClients {

    private static final Map<String, DefaultConfigManager> MANAGERS = new ConcurrentHashMap<String, DefaultConfigManager>();

    public static DefaultConfigManager createDefaultConfigManager(String dataId, String group, ConfigListener[] listeners) {
        DefaultConfigManager mgr = manager(dataId, group);
        mgr.getListeners().addAll(Arrays.asList(listeners));
        return mgr;
    }

    /**
     * Keeps the new text and passes it to every listener of that dataId and group.
     */
    public static void publish(String dataId, String group, String configInfo) {
        manager(dataId, group).publish(configInfo);
    }

    private static DefaultConfigManager manager(String dataId, String group) {
        return MANAGERS.computeIfAbsent(dataId + "@" + group, key -> new DefaultConfigManager(dataId));
    }
}
