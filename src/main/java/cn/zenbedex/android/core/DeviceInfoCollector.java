/*
 * Runs one device-profiling round and turns its outcome into an encoded string for the host app.
 * collect writes its arguments into the static AppSettings, binds HelperJNI to the context,
 * records sensors when retryEnabled is set, asks DeviceBridge for a payload and posts it through
 * HttpClient to a URL picked from the settings. It then sorts the JSON reply into success, a
 * verbatim failure or a CollectorError entry. The fields success, skipRawResult, lastRawResult,
 * resultToken and elapsedMillis carry that outcome to buildReportJson, which the finally block of
 * collect calls for FMAgent.mfmCallBack.
 */
package cn.zenbedex.android.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;

import cn.zenbedex.android.core.appinfo.DeviceUtil;
import cn.zenbedex.android.core.crypto.CipherHolder;
import cn.zenbedex.android.core.crypto.CryptoProvider;
import cn.zenbedex.android.core.device.DeviceBridge;
import cn.zenbedex.android.core.device.ProfileCache;
import cn.zenbedex.android.core.device.SensorRecorder;
import cn.zenbedex.android.core.device.DeviceInfoUtil;
import cn.zenbedex.android.core.config.StringDecoder;
import cn.zenbedex.android.core.config.AppSettings;
import cn.zenbedex.android.core.net.HttpClient;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息采集器，负责采集设备信息，并上报至服务端。
 */
public class DeviceInfoCollector {

	/**
	 * Set by collect; buildReportJson reads native info from it on the failure path, so collect
	 * must have run before that call.
	 */
	public DeviceBridge deviceBridge;
	/**
	 * Static, so every instance sees the context of the latest collect call; it is also passed to
	 * HelperJNI and ProfileCache.
	 */
	public static Context appContext;
	/**
	 * Written before the bridge status check, so it records each attempt even when nothing is
	 * sent.
	 */
	public static long lastCollectTime;
	public String resultToken;
	public long callStartMillis = 0;
	public long elapsedMillis = 0;
	/**
	 * Reset to false at the start of each collect and set true only when the server result matches
	 * the success value.
	 */
	public boolean success = false;
	/**
	 * When false and lastRawResult is non-empty, buildReportJson returns lastRawResult unchanged
	 * instead of building its own JSON.
	 */
	public boolean skipRawResult = false;
	public String lastRawResult = "";

	/**
	 * Current millis followed by a six-digit random number; static, so it holds the id of the
	 * latest request.
	 */
	public static String requestId = "";

	public DeviceInfoCollector() {

	}

	/**
	 * Blocks on the network call; the latch is counted down in finally on every path, before the
	 * callback runs.
	 */
	public void collect(Context context, String env, String partnerCode, boolean forceHttp, String customUrl, String doubleUrl, String proxyUrl, boolean logEnabled, boolean reportingPaused, CountDownLatch latch, String domain, int maxLength, String token, String appName, boolean sandboxMode, boolean cacheEnabled, boolean retryEnabled) {
		String res = "";

		success = false;
		// The URL choice below and buildReportJson read these statics, so they are all written
		// before any work starts.
		AppSettings.retryEnabled = retryEnabled;
		this.deviceBridge = DeviceBridge.getInstance(context);
		this.appContext = context;
		FMAgent.mStatus = FMAgent.STATUS_COLLECTING;
		AppSettings.envType = env;
		AppSettings.forceHttp = forceHttp;
		AppSettings.customUrl = customUrl;
		AppSettings.doubleUrl = doubleUrl;
		AppSettings.proxyUrl = proxyUrl;
		AppSettings.partnerCode = partnerCode;
		AppSettings.logEnabled = logEnabled;
		AppSettings.reportingPaused = reportingPaused;
		AppSettings.maxLength = maxLength;
		AppSettings.domain = domain;
		AppSettings.appName = appName;
		AppSettings.sandboxMode = sandboxMode;
		AppSettings.cacheEnabled = cacheEnabled;


		if(appContext!=null){
			//Neu da Context thi tiep tuc khong bao loi
			try{
				// If binding fails, the native library is loaded and the bind is retried once; a
				// second failure is ignored.
				HelperJNI.setContext(appContext);
			}catch(Throwable tr){
				try{
					System.loadLibrary(decodeString("", 73));
					HelperJNI.setContext(appContext);
				}catch (Throwable e) {
				}

			}
		}


		try {
			// Both calls share one try, so if the first throws the second is skipped.
			HelperJNI.exprot(3, 4);

			HelperJNI.exprot(4, 0);
		} catch (Throwable e) {
			// the native library did not load: the collection goes on without it
		}
		// Khởi tạo giá trị cảm biến
		SensorManager sensorManager = null;
		SensorRecorder sensorDataHelper = null;
		// Old readings are cleared before the listeners are registered, so only this round's data
		// is recorded.
		if (AppSettings.retryEnabled) {
			SensorRecorder.clearAllReadings();
			sensorManager = (SensorManager) context.getSystemService("");
			sensorDataHelper = new SensorRecorder();
			registerSensors(sensorManager, sensorDataHelper);
		}

		// Clears the short-interval error so it does not carry over from an earlier round.
		CollectorError.remove(CollectorError.TYPE.ERROR_SHORT_INTERVAL);

		LogUtil.info(decodeString("", 74));

		try {
			lastCollectTime = System.currentTimeMillis();
			// If the bridge is not ready or the payload is null, nothing is sent and success stays
			// false, so buildReportJson takes its failure path.
			if (this.deviceBridge.getStatus() == DeviceBridge.STATUS_READY) {
				if (!TextUtils.isEmpty(token)) {
					this.deviceBridge.setToken(token);
				}

				byte [] payload = this.deviceBridge.buildPayload();
				if(payload!=null){
					FMAgent.mStatus = FMAgent.STATUS_PROFILING;
					// Added before sending and removed only after a reply is parsed, so an
					// exception or paused reporting leaves this error recorded.
					CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_DELAY, decodeString("", 69));

					// 商户信息
					HashMap<String, String> businessInfo = new HashMap<>();
					// 商户号
					businessInfo.put(decodeString("", 65), AppSettings.partnerCode);
					// sdk版本号
					businessInfo.put(decodeString("", 16), StringDecoder.versionName);
					businessInfo.put(StringDecoder.literal69, AppSettings.appName);

					callStartMillis = System.currentTimeMillis();

					//If only local profile, no send to server
					if(AppSettings.reportingPaused){
						// With reporting paused only an error is recorded; nothing is sent and
						// success stays false.
						CollectorError.addError(CollectorError.TYPE.ERROR_ALWAYS_DEMOTION, decodeString("", 108));
					}else{
						String reportUrl = StringDecoder.literal8;

						// A configured domain wins; otherwise the env picks sandbox or production,
						// and any other env keeps the default.
						if(!TextUtils.isEmpty(AppSettings.domain)){
							reportUrl = AppSettings.domain + StringDecoder.literal73;
						}else{
							if (AppSettings.envType != null && AppSettings.envType.equals(FMAgent.ENV_SANDBOX)) {
								reportUrl = StringDecoder.literal86;
							} else if (AppSettings.envType != null && AppSettings.envType.equals(FMAgent.ENV_PRODUCTION)) {
								reportUrl = StringDecoder.literal8;
							}
						}

						// nextInt gives 0 to 999998 and small values are lifted by 100000, so the
						// id always has six digits, e.g. 42 becomes 100042.
						int id1 = new Random().nextInt(999999);
						if(id1<100000){
							id1 = 100000+id1*1;
						}

						requestId = ""+System.currentTimeMillis()+id1;
						businessInfo.put(decodeString("", 117), ""+requestId);

						// customUrl wins over the others; with doubleUrl set the report URL is
						// sent first, then doubleUrl.
						if (AppSettings.customUrl != null) {
							if(AppSettings.sandboxMode){
								res = HttpClient.sendWithParams(AppSettings.customUrl, businessInfo, payload, 1);
							}else{
								res = HttpClient.sendWithParams(AppSettings.customUrl, businessInfo, payload, 0);
							}
							if(DeviceUtil.isDebuggable(appContext)){
								decodeString("", 53);
								decodeString("", 125);
								HttpClient.buildUrl(AppSettings.customUrl, businessInfo);
								decodeString("", 49);
								decodeString("", 121);
								decodeString("", 103);
								decodeString("", 121);
							}
						} else if (AppSettings.proxyUrl != null && AppSettings.doubleUrl != null) {
							res = HttpClient.sendWithParams(reportUrl, businessInfo, payload, 2);
							// The doubleUrl reply is discarded; only the first reply is
							// classified.
							HttpClient.sendWithParams(AppSettings.doubleUrl, businessInfo, payload, 0);
						} else if (AppSettings.proxyUrl != null) {
							res = HttpClient.sendWithParams(AppSettings.proxyUrl, businessInfo, payload, 0);
						}  else if (AppSettings.doubleUrl != null) {
							res = HttpClient.sendWithParams(reportUrl, businessInfo, payload, 2);
							HttpClient.sendWithParams(AppSettings.doubleUrl, businessInfo, payload, 0);
						} else {
							res = HttpClient.sendWithParams(reportUrl, businessInfo, payload, 2);
						}
						if(res!=null && "".equals(res)){
							res = "";
						}

						// An empty or non-JSON reply throws JSONException, handled below by
						// recording ERROR_JSONERROR with the raw reply.
						JSONObject resJson = new JSONObject(res);
						String result = resJson.optString(decodeString("", 53));

						if (decodeString("", 62).equals(result)) {
							// collect success
							success = true;
							skipRawResult = true;
							FMAgent.mStatus = FMAgent.STATUS_SUCCESSFUL;
							resultToken = resJson.getString(decodeString("", 103));
							//Backup ve local
							if (AppSettings.customUrl != null) {
								String sec = resJson.optString(decodeString("", 120));
								if (!TextUtils.isEmpty(sec)) {
									ProfileCache.getInstance().save(sec, appContext);
								}
							}
						} else if (decodeString("", 53).equals(resJson.optString(decodeString("", 122)))) {
							// collect failed
							FMAgent.mStatus = FMAgent.STATUS_FAILED;
							skipRawResult = false;
							// Kept so that buildReportJson hands this reply back as it is.
							lastRawResult = res;
						}else{
							// collect failed
							skipRawResult = true;
							FMAgent.mStatus = FMAgent.STATUS_FAILED;
							CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, res);
						}

						CollectorError.remove(CollectorError.TYPE.ERROR_PROFILE_DELAY);
					}
				}
			}

		} catch (JSONException e) {
			skipRawResult = true;
			FMAgent.mStatus = FMAgent.STATUS_FAILED;
			CollectorError.addError(CollectorError.TYPE.ERROR_JSONERROR, res);
		} catch (Throwable e1) {
			skipRawResult = true;
			FMAgent.mStatus = FMAgent.STATUS_FAILED;
			JSONObject error = CollectorError.catchErr(e1);
			CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, error);
		} finally {
			// callStartMillis is set only once a payload exists, so this measures the request
			// round.
			elapsedMillis = System.currentTimeMillis() - callStartMillis;
			if (latch != null)
				latch.countDown();

			// 注销传感器
			if (AppSettings.retryEnabled){
				if (sensorManager != null) {
					if(sensorDataHelper != null){
						sensorManager.unregisterListener(sensorDataHelper);
					}
				}
			}
			// Runs after the latch is released, so a waiting thread may resume before the callback
			// fires.
			FMCallback callback = FMAgent.mfmCallBack;
			if(callback != null){
			   callback.onEvent(buildReportJson(context));
			}
		}
	}



	/**
	 * Registers one listener for six sensor types at the fastest rate; absent sensors are skipped
	 * and any exception is swallowed.
	 */
	private void registerSensors(SensorManager sensorManager, SensorRecorder sensorDataHelper)
	{
		try{
			if (sensorManager != null && sensorDataHelper != null) {
				Sensor s = null;
				s = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 加速度传感器
				if(s != null){
					sensorManager.registerListener(sensorDataHelper, s, SensorManager.SENSOR_DELAY_FASTEST);
				}

				s = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);// 重力传感器
				if(s != null){
					sensorManager.registerListener(sensorDataHelper, s, SensorManager.SENSOR_DELAY_FASTEST);
				}

				s = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);// 光线传感器
				if(s != null){
					sensorManager.registerListener(sensorDataHelper, s, SensorManager.SENSOR_DELAY_FASTEST);
				}

				s = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);// 磁强传感器
				if(s != null){
					sensorManager.registerListener(sensorDataHelper, s, SensorManager.SENSOR_DELAY_FASTEST);
				}

				s = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);// 陀螺仪传感器
				if(s != null){
					sensorManager.registerListener(sensorDataHelper, s, SensorManager.SENSOR_DELAY_FASTEST);
				}

				s = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);// 方向传感器
				if(s != null){
					sensorManager.registerListener(sensorDataHelper, s, SensorManager.SENSOR_DELAY_FASTEST);
				}
			}
		}catch(Exception e){

		}

	}


	/**
	 * Tạo json dạng string để truyền lại cho người dùng
	 */
	public String buildReportJson(Context context){
		JSONObject json = new JSONObject();
		try {
			// Whole days since FMAgent init, e.g. 20 days gives day 20, which re-inits and waits
			// 2.5 s before building.
			long sinceInit = System.currentTimeMillis() - FMAgent.mStartInitTime;
			int day = (int)(sinceInit/(1000*60*60*24));
			if(day>15){
				if(context != null){
					FMAgent.init(context, AppSettings.customUrl);
					Thread.sleep(2500L);
				}
			}

			json.put(decodeString("", 65), StringDecoder.literal26);
			json.put(decodeString("", 90), StringDecoder.versionName);
			json.put(decodeString("", 64), DeviceInfoUtil.getPackageVersion(context));

			json.put(decodeString("", 14), elapsedMillis);
			json.put(decodeString("", 73), sinceInit);

			// This early return skips the encoding below, so the caller gets the raw server reply.
			if(!skipRawResult && !TextUtils.isEmpty(lastRawResult)){
				return lastRawResult;
			}

			String result = "";
			String nativeLocalInfo = null;
			if (!success) {
				// 没采集成功
				nativeLocalInfo = deviceBridge.getNativeInfo(AppSettings.maxLength);

				JSONObject err = new JSONObject();

				String errorCode = CollectorError.getErrorCode();
				String errorMsg = CollectorError.getErrorMsg();

				String errorInfo = "";
				try {
					errorInfo = HelperJNI.err0r(errorCode, errorMsg);
				}catch(Throwable tt){
					errorInfo = decodeString("", 116);
				}
				err.put(decodeString("", 53), errorCode);
				err.put(decodeString("", 75), errorInfo);

				json.put(decodeString("", 24), err);
				if (FMAgent.nativeok)
					json.put(decodeString("", 38), nativeLocalInfo);

				// The failure JSON is capped to maxLength by limitBox; a failed init is retried in
				// the production environment.
				result = BoxUtil.limitBox(json, AppSettings.maxLength);
				if(FMAgent.STATUS_FAILED.equals(FMAgent.getInitStatus())){
					FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION,FMAgent.mOptions);
				}

			} else {
				json.put(decodeString("", 5), resultToken);
				result = json.toString();
			}

			try{
				// If native base64 throws, the CipherHolder cipher encrypts the bytes instead.
				result = HelperJNI.base64encode(result.getBytes());
			}catch(Throwable t){
				CryptoProvider enc = CipherHolder.getCipher();
				result = enc.encrypt(result.getBytes(decodeString("", 28)));
			}
			// Days 1 to 14 re-init after encoding; day exactly 15 matches neither re-init check.
			if(day >= 1 && day < 15){
				if(context != null){
					FMAgent.init(context, AppSettings.customUrl);
				}
			}
			LogUtil.info(decodeString("", 54));

			return result;
		} catch (Throwable e) {
			// Any throwable yields the CollectorError JSON as plain text, not encoded.
			JSONObject err = CollectorError.catchErr(e);
			return err.toString();
		}
	}

	/**
	 * Giai ma chuoi
	 */
	public static String decodeString(String encoded, int cConfounder) {
		// Reads the input as hex pairs, then undoes a chained XOR; any exception prints its stack
		// trace and returns null.
		try {
			int len = encoded.length() / 2;
			char[] chars = encoded.toCharArray();
			byte[] bs = new byte[len];
			// hex -> bytes
			for (int j = 0; j < len; j++) {
				int k = j * 2;
				// Each character's index in the alphabet string is one nibble, the first character
				// giving the high four bits.
				int high = "".indexOf(chars[k]) << 4;
				bs[j] = (byte) ("".indexOf(chars[k + 1]) | high);
			}
			// each byte is XORed with the previous encoded byte and the key
			byte key = (byte) (cConfounder ^ 0x12);
			// key is cConfounder ^ 0x12, e.g. 74 gives 0x58; the first byte uses only 0x17 and is
			// the prev for byte 1.
			bs[0] ^= 0x17;
			byte prev = bs[0];
			for (int j = 1; j < len; j++) {
				byte current = bs[j];
				// For bytes 0x20, 0x30 and key 0x58: byte 0 becomes 0x37, byte 1 becomes 0x37 ^
				// 0x30 ^ 0x58 = 0x5F.
				bs[j] = (byte) (prev ^ bs[j] ^ key);
				prev = current;
			}
			return new String(bs, "");
		} catch (Exception io) {
			io.printStackTrace();
		}
		return null;
	}


}
