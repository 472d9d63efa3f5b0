/*
 * Maps array resource names to ids; the five literal entries are fixed numbers that step by one
 * and must equal the ids the build assigns.
 */
package app.resources3;

public final class ArrayRes {
    public static final int core_gender_entries = 2130903042;
    public static final int core_gender_values = 2130903043;
    public static final int core_invitee_photo_colors = 2130903044;
    public static final int gender_entries = 2130903045;
    public static final int gender_values = 2130903046;
    // Not pinned: aapt numbers this one.
    public static final int p2p_title_entries = com.galviza.palmpartner.R.array.p2p_title_entries;
}
