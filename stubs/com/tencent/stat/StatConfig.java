/*
 * Holds the debug flag that StatService reads. getCustomProperty always returns null, because
 * nothing fills the map.
 */
package com.tencent.stat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's settings (an outside service, not rebuilt): custom properties
 * come from the service's console, which this stand-in has none of, so none is ever set.
 */
public class StatConfig {
    private static final Map<String, String> customProperties = new HashMap<>();
    private static boolean debugEnable;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    static boolean isDebugEnable() {
        return debugEnable;
    }

    public static String getCustomProperty(String key) {
        return customProperties.get(key);
    }
}
