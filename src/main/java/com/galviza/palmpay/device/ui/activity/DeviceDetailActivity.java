/*
 * Detail screen for one device, opened at route /device/detail with string extras for name, imei,
 * type, OS and last-used time. setupView injects those extras, prefills an editable name field,
 * and fills label/value rows. The Complete handler in the view binding later reads nameInput,
 * nameLayout, deviceName and imei from this activity to send a rename. A CompositeDisposable is
 * created in onCreate and disposed in onDestroy.
 */
package com.galviza.palmpay.device.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.base2.BaseActivity;

import app.drawable.LayoutRes;
import app.resources.strings.StringIds;
import app.resources.strings.ViewIds;

import app.common.lib.widget.filter.MaxLengthFilter;
import app.common.lib.widget.filter.SpecialCharFilter;

import io.reactivex.disposables.CompositeDisposable;

@Route(path = "/device/detail")
public class DeviceDetailActivity extends BaseActivity {

    /**
     * Holder for one two-line row. It binds the container's two text views and writes the title
     * and value once, at construction; callers do not keep the instance.
     */
    public static class InputViewHolder {
        @BindView(ViewIds.textViewLine1)
        public TextView textViewLine1;
        @BindView(ViewIds.textViewLine2)
        public TextView textViewLine2;

        public InputViewHolder(View container, String title, String content) {
            ButterKnife.bind(this, container);
            textViewLine1.setText(title);
            textViewLine2.setText(content);
        }
    }

    /**
     * Set by ARouter.inject in setupView from the intent extras; each field is null before that
     * and stays null if its extra was absent.
     */
    @Autowired
    public String deviceName;
    @Autowired
    public String imei;
    @Autowired
    public String lastUsedTime;
    @Autowired
    public String deviceOs;
    @Autowired
    public String deviceType;

    /**
     * Assigned in setupView and read by the view binding's Complete handler, so that handler
     * depends on setupView having run first.
     */
    public TextInputEditText nameInput;
    public TextInputLayout nameLayout;

    /**
     * The null check in onDestroy covers a destroy that happens before onCreate assigned this
     * field.
     */
    public CompositeDisposable disposables;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_device_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp();
        setTitle(StringIds.de_device_detail);
        getSupportActionBar().setElevation(0f);
        ButterKnife.bind(this);
        // Injection has to happen before the lines below, which read deviceName, imei, deviceType,
        // deviceOs and lastUsedTime.
        ARouter.getInstance().inject(this);

        nameInput = findViewById(ViewIds.editTextName);
        nameLayout = findViewById(ViewIds.textInputLayoutName);
        nameInput.setText(deviceName);
        nameInput.setFilters(new InputFilter[]{new MaxLengthFilter(50), new SpecialCharFilter()});
        // Places the cursor after the prefilled name, e.g. at index 6 for "phone1". It falls back
        // to 0 when the name is null or empty, which avoids calling length on null.
        nameInput.setSelection(!TextUtils.isEmpty(deviceName) ? deviceName.length() : 0);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears any error the Complete handler set as soon as the user edits the text.
                nameLayout.setError("");
            }
        });

        View lineView1 = findViewById(ViewIds.line1);
        new InputViewHolder(lineView1, getString(StringIds.de_device_Type), deviceType);
        View lineView2 = findViewById(ViewIds.line2);
        new InputViewHolder(lineView2, getString(StringIds.de_device_OS), deviceOs);
        // The ID row is filled only when imei is non-empty; otherwise line3 keeps the text its
        // layout gives it.
        if (!TextUtils.isEmpty(imei)) {
            // For example, "PROMOTER_ab12" loses its 9-character prefix and shows as AB12, and
            // "ab12" also shows as AB12.
            String displayImei = imei.startsWith("PROMOTER_") ? imei.substring("PROMOTER_".length()) : imei;
            View lineView3 = findViewById(ViewIds.line3);
            new InputViewHolder(lineView3, getString(StringIds.de_device_id), displayImei.toUpperCase());
        }
        View lineView4 = findViewById(ViewIds.line4);
        new InputViewHolder(lineView4, getString(StringIds.de_last_used_time), lastUsedTime);
    }

    @Override
    public void processLogic() {
    }
}
