/*
 * Shows a web page opened through start(context, title, url). The title goes into the action bar,
 * and a close view finishes the screen. The url is loaded into a WebView, rewritten to the server
 * setting from HostRewriteInterceptor when one applies.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;

import net.ralmero.interceptor.HostRewriteInterceptor;

import okhttp3.HttpUrl;

public class AgreementActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_agreement;
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void setupView() {
		showCustomHomeAsUp();
		getSupportActionBar().setElevation(0);
		String url=getIntent().getStringExtra("url");
		setTitle( getIntent().getStringExtra("title"));
		final View viewClose = findViewById(R.id.textViewClose);
		viewClose.setOnClickListener(new View.OnClickListener() {
			@AutoDataInstrumented
			@Override
			public void onClick(View v) {
				AutoTrackEvents.trackViewOnClick(v);
				finish();
			}
		});
		final WebView webView = findViewById(R.id.webView);
		// the server setting that HostRewriteInterceptor follows serves these pages too
		HttpUrl page = HttpUrl.parse(url);
		// HttpUrl.parse returns null for a string it cannot read, for example a non-http scheme.
		// The url is then loaded unchanged.
		HttpUrl onServer = page == null ? null : HostRewriteInterceptor.onServerSetting(page);
		// When onServerSetting gives null, the original url is kept.
		if (onServer != null) {
			url = onServer.toString();
		}
		webView.loadUrl(url);
	}

	@Override
	public void processLogic() {

	}

	public static void start(Context context,String title,String url){
		Intent intent=new Intent(context,AgreementActivity.class);
		intent.putExtra("title",title);
		intent.putExtra("url",url);
		// FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context such as the
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
