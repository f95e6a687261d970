/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number for
 * switches over lifecycle events and over TTSManager.TTS_STATUS.
 */
package com.evnonex.weather.widget;

import androidx.lifecycle.Lifecycle;
import com.mc.tts.widget.TTSManager;

public final class LifecycleStatusMaps{
  /**
   * Sized from values().length so every ordinal is in range. Events not set below, such as
   * ON_START, stay 0 and match no numbered case.
   */
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

  public static final int[] $SwitchMap$com$dn$cxs$evnonex$weather$widget$TTSManager$TTS_STATUS;

  static {
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_STOP.ordinal()] = 1;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
    $SwitchMap$com$dn$cxs$evnonex$weather$widget$TTSManager$TTS_STATUS = new int[TTSManager.TTS_STATUS.values().length];
    $SwitchMap$com$dn$cxs$evnonex$weather$widget$TTSManager$TTS_STATUS[TTSManager.TTS_STATUS.UN_INIT.ordinal()] = 1;
    $SwitchMap$com$dn$cxs$evnonex$weather$widget$TTSManager$TTS_STATUS[TTSManager.TTS_STATUS.FAIL.ordinal()] = 2;
    $SwitchMap$com$dn$cxs$evnonex$weather$widget$TTSManager$TTS_STATUS[TTSManager.TTS_STATUS.INIT.ordinal()] = 3;
  }
}
