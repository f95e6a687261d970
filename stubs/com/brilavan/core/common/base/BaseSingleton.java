// Stand-in for the outside platform SDK's singleton base (com.brilavan.core.common): one instance per class.
package com.brilavan.core.common.base;

import java.util.HashMap;
import java.util.Map;

public class BaseSingleton {

    private static final Map<Class<?>, BaseSingleton> INSTANCES = new HashMap<>();

    public static synchronized BaseSingleton getInstance(Class<? extends BaseSingleton> type) {
        BaseSingleton instance = INSTANCES.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(type, instance);
        }
        return instance;
    }
}
