// Stand-in for the self-served ad SDK's layout ids (appunion): the app's interstitial video layout.
package appunion.sdk.internal.support;

import com.pandroidkno.uictsfactor.pph.R;

public class AppProxyRegistry {
    public static final int interstitialVideoLayout = R.layout.interstitial_video_ad;
}
