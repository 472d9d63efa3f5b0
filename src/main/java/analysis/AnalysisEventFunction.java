package analysis;

import com.galviza.analysis.AnalysisManager;

import io.reactivex.functions.Function;

public final class AnalysisEventFunction implements Function {
    private final String first;
    private final String second;

    public AnalysisEventFunction(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        // The item must be a String. The stream always continues with an empty string, whatever
        // was recorded.
        AnalysisManager.recordUploadAndSendEventsNew(this.first, this.second, (String) obj);
        return "";
    }
}
