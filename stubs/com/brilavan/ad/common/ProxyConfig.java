// Stand-in for the outside ad SDK's ad source config (com.brilavan): names the adapter that loads the source.
package com.brilavan.ad.common;

public class ProxyConfig {
    private final String adapterName;

    public ProxyConfig(String adapterName) {
        this.adapterName = adapterName;
    }

    public String getAdapterName() {
        return adapterName;
    }
}
