// Stand-in for the maker's config client (not served by any registry): a config push listener.
package com.bravotor.configkeeper.client;

import java.util.concurrent.Executor;

/**
 * @name ConfigListener
 * @description 配置变更监听
 */
public interface ConfigListener {

    void receiveConfig(String configInfo);

    /**
     * The executor that receiveConfig runs on, or null for the publishing thread.
     */
    Executor getExecutor();
}
