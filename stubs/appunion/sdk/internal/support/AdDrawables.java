// Stand-in for the self-served ad SDK's drawable ids (appunion): the app's sound on/off placeholders.
package appunion.sdk.internal.support;

import com.pandroidkno.uictsfactor.pph.R;

public class AdDrawables {
    public static final int voiceOn = R.drawable.interstitial_voice_on;
    public static final int voiceOff = R.drawable.interstitial_voice_off;
}
