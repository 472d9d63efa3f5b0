package cn.zenbedex.android.core.envdata;

/**
 * A collected list (EntryList, TrackBuffer) that writes itself as JSON text.
 */
public abstract class TrackNode {

    public abstract String toJson();
}
