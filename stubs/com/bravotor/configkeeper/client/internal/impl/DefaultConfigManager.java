// Stand-in for the maker's config client (not served by any registry): one config's text and listeners.
package com.bravotor.configkeeper.client.internal.impl;

import com.bravotor.configkeeper.client.ConfigListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * @name DefaultConfigManager
 * @description 配置管理
 */
public class DefaultConfigManager {

    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<ConfigListener>();

    private volatile String configInfo;

    public DefaultConfigManager(String dataId) {
        try (InputStream in = DefaultConfigManager.class.getResourceAsStream("/" + dataId + ".properties")) {
            configInfo = in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<ConfigListener> getListeners() {
        return listeners;
    }

    /**
     * The current text as Properties, or null where there is none.
     */
    public Properties getConfigureAsProperties() {
        if (configInfo == null) {
            return null;
        }
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(configInfo));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    public void publish(String configInfo) {
        this.configInfo = configInfo;
        for (ConfigListener listener : listeners) {
            Executor executor = listener.getExecutor();
            Runnable receive = () -> listener.receiveConfig(configInfo);
            if (executor != null) {
                executor.execute(receive);
            } else {
                receive.run();
            }
        }
    }
}
