/*
 * Loads the mongo_esc_log configuration when the class is first initialized and keeps it in the
 * public static mongoEscLogproperties field. The static block runs init, which registers a change
 * listener with the config manager and then takes an initial snapshot. Each later push replaces
 * the whole Properties object instead of editing it in place.
 */
package com.bravotor.common;

import com.bravotor.configkeeper.client.ConfigListener;
import com.bravotor.configkeeper.client.ConfigkeeperClients;
import com.bravotor.configkeeper.client.internal.impl.DefaultConfigManager;
import com.bravotor.framework.log.Logger;
import com.bravotor.framework.log.LoggerFactory;

import java.io.StringReader;
import java.util.Properties;
import java.util.concurrent.Executor;

import org.apache.commons.lang.StringUtils;

/**
 * @name Configurations
 */
public class Configurations {

    private static final Logger logger = LoggerFactory.getLogger(Configurations.class);

    // 表名前缀
    public static final String COLLECTION_NAME_PREFIX = "logType_";
    // mongo_esc_log 配置
    public static Properties mongoEscLogproperties;

    static {
        // Runs once per class loader, during class initialization.
        init();
    }

    private static void init() {
        logger.info("start to init Configurations");
        DefaultConfigManager mgr = ConfigkeeperClients.createDefaultConfigManager("mongo_esc_log",
                "tyyd",
                new ConfigListener[] {
                new ConfigListener() {
                    @Override
                    public void receiveConfig(String configInfo) {
                        // Blank pushes are ignored, so the last loaded Properties stays in place.
                        if(StringUtils.isBlank(configInfo))
                            return;
                        try {
                            Properties properties = new Properties();
                            // Parses the pushed text as key=value Properties into a new object. It
                            // is assigned only after a full load, so a parse error leaves the
                            // previous value in place.
                            properties.load(new StringReader(configInfo));
                            mongoEscLogproperties = properties;
                        } catch (Exception e) {
                            logger.error("Configurations.init error", e.getMessage());
                        }
                    }

                    @Override
                    public Executor getExecutor() {
                        return null;
                    }
                }
                });
        // 获取配置信息
        mongoEscLogproperties = mgr.getConfigureAsProperties();
        if (null != mongoEscLogproperties) {
            logger.info(".............mongo_esc_log Properties success");
        }

        logger.info("success to init Configurations");
    }

}
