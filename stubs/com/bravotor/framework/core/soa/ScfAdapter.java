// Stand-in for the maker's framework (not served by any registry): the remote service call,
// resolved in this process from the classpath file scf.properties (name=implementing class).
package com.bravotor.framework.core.soa;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @name ScfAdapter
 * @description 服务查找
 */
public class ScfAdapter {

    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<String, Object>();

    /**
     * Creates the named service once and hands the same instance back on every call.
     */
    public static Object getInstance(String name) {
        return INSTANCES.computeIfAbsent(name, key -> {
            try (InputStream in = ScfAdapter.class.getResourceAsStream("/scf.properties")) {
                Properties services = new Properties();
                services.load(in);
                String className = services.getProperty(key);
                if (className == null) {
                    throw new IllegalArgumentException("unknown service: " + key);
                }
                return Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("cannot create service: " + key, e);
            }
        });
    }
}
