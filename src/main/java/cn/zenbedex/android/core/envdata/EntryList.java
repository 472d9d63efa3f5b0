/*
 * Collects key, value and status entries in insertion order and serialises them as a JSON array
 * string, each element built by the entry's own toJson. It also has its own literal decoder with
 * class-specific constants.
 */
package cn.zenbedex.android.core.envdata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class EntryList extends TrackNode {

    /**
     * A raw list that is expected to hold only Entry objects; toJson casts every element, so
     * anything else added directly makes serialisation throw ClassCastException.
     */
    public List mList = new ArrayList();

    public boolean addEntry(String key, String value, int status) {
        // Each Entry receives this list as its owner; ArrayList.add always returns true, so the
        // result is always true.
        return mList.add(new Entry(EntryList.this, key, value, status));
    }

    @Override
    public String toJson() {
        JSONArray json = new JSONArray();
        Iterator iterator = mList.iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            json.put(entry.toJson());
        }
        return json.toString();
    }

    /**
     * Same decoding scheme as the other classes, but its mask and first-byte constants differ, so
     * the same non-empty input decodes to different text here.
     */
    public static String decodeLiteral(String value, int key) {
        try {
            int n = value.length() / 2;
            char[] chars = value.toCharArray();
            byte[] bytes = new byte[n];
            for (int index = 0; index < n; ++index) {
                int slice = index * 2;
                int h = "".indexOf(chars[slice]) << 4;
                bytes[index] = (byte) (h | "".indexOf(chars[slice + 1]));
            }
            byte m = (byte) (key ^ 0x63);
            bytes[0] ^= 0x36;
            byte p = bytes[0];
            for (int index = 1; index < n; ++index) {
                byte c = bytes[index];
                bytes[index] = (byte) (p ^ c ^ m);
                p = c;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
