/*
 * Creates a text-to-speech engine whose setup completes later in TtsInitListener.
 */
package app.analytics;

import android.speech.tts.TextToSpeech;

import app.base2.MainApplication;

public class TtsHelper {

    /**
     * tts引擎，异步初始化
     */
    public TextToSpeech engine;

    public TtsHelper() {
        engine = new TextToSpeech(MainApplication.getAppContext(),new TtsInitListener(this));
    }
}
