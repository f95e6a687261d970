/*
 * Keeps one shared text-to-speech engine for the app and speaks text through it, refusing new text
 * while something is still being spoken. A caller gets the object from the companion's
 * getInstance, calls init once with a context and a lifecycle owner, and may set a progress
 * listener. The engine's init callback records whether it started, and the progress callbacks
 * track whether speech is running. Together these decide in speak whether text is passed to the
 * engine or a refusal message goes back through the callback.
 */
package com.mc.tts.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;

import text.encoded.strings.decode.core.StringDecoder;
import text.encoded.strings.decode.core.StringUnpacker;

public final class TTSManager {

    public static final Companion Companion = new Companion();
    /**
     * Lazily filled by the companion, so every caller shares the same engine and state.
     */
    private static TTSManager instance;

    private UtteranceProgressListener listener;
    private TextToSpeech tts;
    /**
     * TextToSpeech.ERROR is -1, so speak treats the engine as not initialized until onInit stores
     * 1 or 0.
     */
    private int initStatus = TextToSpeech.ERROR;
    /**
     * Becomes true only when the engine reports onStart, not when speak is called, so a second
     * speak before speech starts still goes through.
     */
    private boolean speaking;

    /** The engine's states, as another version keeps them (initStatus -1, 0, 1 here). */
    public enum TTS_STATUS { UN_INIT, FAIL, INIT }

    static {
        // The decoded value is discarded
        StringUnpacker.decode(new byte[]{}, 151);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The first call creates the instance; later calls return that same object.
         */
        public final TTSManager getInstance() {
            if (TTSManager.instance == null) {
                TTSManager.instance = new TTSManager();
            }
            TTSManager manager = TTSManager.instance;
            if (manager == null) {
                throw new NullPointerException(StringUnpacker.decode(new byte[]{}, 82));
            } else {
                return manager;
            }
        }
    }

    private void speakText(String text) {
        // Set the speech parameters
        tts.setPitch(1f);         // Normal pitch
        tts.setSpeechRate(1f);    // Normal speech rate

        // Add a utterance ID
        String utteranceId = String.valueOf(System.currentTimeMillis());

        // Add the utterance ID to the speak() method call
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    public void stop() {
        speaking = false;
        tts.stop();
    }

    public void shutdown() {
        tts.shutdown();
    }

    /**
     * Must run before stop, shutdown or speak reach the engine, since tts stays null until then.
     */
    public void init(Context context, LifecycleOwner owner) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public final void onInit(int status) {
                // Use the device locale once the engine is ready
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.getDefault());
                }

                initStatus = (status == TextToSpeech.SUCCESS) ? 1 : 0;
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                speaking = true;
                // The field is read once into a local, so a setListener call made between the null
                // check and the call cannot swap the listener.
                UtteranceProgressListener externalListener = listener;
                if (externalListener != null) {
                    externalListener.onStart(utteranceId);
                }
            }

            @Override
            public void onDone(String utteranceId) {
                speaking = false;
                UtteranceProgressListener externalListener = listener;
                if (externalListener != null) {
                    externalListener.onDone(utteranceId);
                }
            }

            @Override
            public void onError(String utteranceId) {
                speaking = false;
                UtteranceProgressListener externalListener = listener;
                if (externalListener != null) {
                    externalListener.onError(utteranceId);
                }
            }
        });
        // Leaving the screen (pause or stop) cuts speech off, and destroying the owner releases
        // the engine; the engine is not recreated here.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                switch (event) {
                    case ON_STOP:
                    case ON_PAUSE:
                        stop();
                        break;
                    case ON_DESTROY:
                        shutdown();
                        break;
                }
            }
        });
    }

    public void setListener(UtteranceProgressListener listener) {
        this.listener = listener;
    }

    public void speak(String text, Function1<? super String, Unit> callback) {

        // The callback is used only to report refusals; successful speech is reported through the
        // listener.
        if (speaking) {
            callback.invoke(StringDecoder.decode(new byte[]{}, 249));
            return;
        }

        // -1: not initialized yet, 0: initialization failed, 1: ready
        switch (initStatus) {
            case -1:
                callback.invoke(StringDecoder.decode(new byte[]{}, 194));
                break;
            case 0:
                callback.invoke(StringDecoder.decode(new byte[]{}, 54));
                break;
            case 1:
                speakText(text);
                break;
        }

    }
}
