// Stand-in for the outside ad SDK's named thread pools (support.base): one single-thread executor per name.
package support.base.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final Map<String, ExecutorService> pools = new HashMap<>();

    public static synchronized ExecutorService get(String name) {
        ExecutorService pool = pools.get(name);
        if (pool == null) {
            pool = Executors.newSingleThreadExecutor();
            pools.put(name, pool);
        }
        return pool;
    }
}
