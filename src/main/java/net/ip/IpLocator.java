/*
 * Fetches the device's public IP details from a remote endpoint and caches them in preferences,
 * where getIp, getCity and getCountry read them back with an empty default. init hands the request
 * to TaskManager. A non-200 reply starts a thread that waits five seconds, calls init again and
 * lowers retryCount. The getters return empty strings until a successful reply has been stored.
 */
package net.ip;

import android.text.TextUtils;

import com.brilavan.core.common.base.BaseSingleton;
import com.brilavan.core.common.net.HttpClient;
import com.brilavan.core.common.net.HttpResponse;
import com.brilavan.core.common.task.TaskManager;
import com.brilavan.core.common.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IpLocator extends BaseSingleton {
    /**
     * A retry budget shared by every scheduled retry; scheduleRetry gives up once it drops below
     * zero, so the check passes for the values 5 down to 0.
     */
    int retryCount = 5;
    public static IpLocator getInstance() {
        return (IpLocator) BaseSingleton.getInstance(IpLocator.class);
    }

    // Runs init() again after 5 seconds while retries remain.
    private void scheduleRetry() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The budget is checked before the sleep, so once it is exhausted a retry
                    // thread ends at once without calling init.
                    if (retryCount < 0) {
                        return;
                    } else {
                        Thread.sleep(5000);
                    }
                    IpLocator.this.init();
                    retryCount--;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public String getCity() {
        return PreferenceUtils.getString("sdk_net_city", "");
    }

    public String getIp() {
        return PreferenceUtils.getString("sdk_net_ip", "");
    }

    public void init() {
        TaskManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpClient client = new HttpClient();
                HttpResponse resp = client.request("https://cfg.platform.example/getIp");
                // Only a 200 reply is parsed. Any other code schedules a retry, while an empty 200
                // body stores nothing and schedules no retry.
                if (resp.getCode() == 200) {
                    if (!TextUtils.isEmpty(resp.getBody())) {
                        try {
                            JSONObject jo = new JSONObject(resp.getBody());
                            // Each field is written only if the reply contains its key, so a
                            // missing key leaves that key's earlier cached value in place.
                            if (jo.has("")) {
                                PreferenceUtils.putString("sdk_net_ip",
                                        jo.getString(""));
                            }

                            if (jo.has("city")) {
                                PreferenceUtils.putString("sdk_net_city",
                                        jo.getString("city"));
                            }

                            if (jo.has("country")) {
                                PreferenceUtils.putString("sdk_net_country",
                                        jo.getString("country"));
                            }

                        } catch (JSONException e) {
                            // A malformed body is only logged. Fields already written before the
                            // exception stay saved, and no retry is scheduled.
                            e.printStackTrace();
                        }
                    }
                } else {
                    scheduleRetry();
                }
            }
        });
    }

    public String getCountry() {
        return PreferenceUtils.getString("sdk_net_country", "");
    }
}
