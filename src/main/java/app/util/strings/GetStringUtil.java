/*
 * Looks up display strings by key in a JSON asset chosen from the default locale: string-zh.json
 * for zh-CN and string-en.json for anything else. The parsed object is kept in the shared static
 * cachedStrings. When no text can be found, the key itself is returned.
 */
package app.util.strings;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStringUtil {
	public static JSONObject cachedStrings;

	/**
	 * Lines are joined with no separator, so line breaks are dropped. An IOException is printed
	 * and yields an empty string.
	 */
	public static String readAssetText(Context context, String fileName) {
		String ret = "";
		StringBuilder sb = new StringBuilder();
		try {
			InputStream is = context.getResources().getAssets().open(fileName);
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			isr.close();
			is.close();
			ret = sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String getString(Context context, String key) {
		if (key.isEmpty()) return "";
		// Example: the locale zh_CN becomes zh-CN and selects the Chinese file, while zh_TW and
		// en_US become zh-TW and en-US and fall to the English file.
		String lang = Locale.getDefault().toString().replace("_", "-");
		if (cachedStrings == null || !lang.equals(null)) {
			String json;
			if (lang.equals("zh-CN")) {
				json = readAssetText(context, "string-zh.json");
			} else {
				json = readAssetText(context, "string-en.json"); //Default language
			}

			// An empty or malformed file makes JSONObject throw; the error is logged and
			// cachedStrings keeps its earlier value, which is null on first use.
			try {
				cachedStrings = new JSONObject(json);
			} catch (JSONException e) {
				Log.e("GetStringUtil ->", "json字符串转json对象失败");
				e.printStackTrace();
			}
		}

		if (cachedStrings == null) return key;

		try {
			String ret = cachedStrings.getString(key);
			// A missing key throws JSONException, and an empty value skips this return; both cases
			// end by returning the key.
			if (!ret.isEmpty()) return ret;
		} catch (JSONException e) {
			Log.e("GetStringUtil ->", "json解析失败");
			e.printStackTrace();
		}
		return key;
	}
}
