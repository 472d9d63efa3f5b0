/*
 * An RxJava map step that passes the held token and app id, with each String, to
 * AnalysisManager.recordUploadAndSendEventsNew.
 */
package analysis;

import com.galviza.analysis.AnalysisManager;

import io.reactivex.functions.Function;

public final class AnalysisEventFunction implements Function {
    private final String token;
    private final String appId;

    public AnalysisEventFunction(String token, String appId) {
        this.token = token;
        this.appId = appId;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        AnalysisManager.recordUploadAndSendEventsNew(this.token, this.appId, (String) obj);
        // The input is not forwarded, so later steps see an empty string instead of the event
        // data.
        return "";
    }
}
