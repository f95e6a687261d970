// Stand-in for the outside ad SDK's asset config (sdk.core): its values are read from assets/AssetConfig.properties
// of the Application that the SDK was given; a missing key reads as "".
package sdk.core.common.ad.assets;

import com.brilavan.core.kinetic.api.o0O0OooO;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetConfig {
    private static AssetConfig instance;
    private final Properties values = new Properties();

    public static synchronized AssetConfig getInstance() {
        if (instance == null) {
            instance = new AssetConfig();
            try (InputStream in = o0O0OooO.getApplication().getAssets().open("AssetConfig.properties")) {
                instance.values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public String getValue(String key) {
        return values.getProperty(key, "");
    }
}
