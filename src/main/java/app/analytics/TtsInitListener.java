/*
 * Handles the engine's init callback. On success it sets US English on the host's engine and logs
 * when that language lacks data or support. On any other status it logs an error.
 */
package app.analytics;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsHelper host;

    public TtsInitListener(TtsHelper ttsHelper) {
        this.host = ttsHelper;
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            int result = host.engine.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language is not supported!");
            }
        } else {
            Log.e("", "Error in converting Text to Speech!");
        }
    }
}
