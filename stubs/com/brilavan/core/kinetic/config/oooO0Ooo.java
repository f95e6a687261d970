// Stand-in for the outside ad/config SDK's key-value config (com.brilavan): a config read by key.
package com.brilavan.core.kinetic.config;

import java.util.HashMap;
import java.util.Map;

public class oooO0Ooo {

    private final Map<String, String> values = new HashMap<>();

    // get(key, default)
    public String O00Oo0O(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
