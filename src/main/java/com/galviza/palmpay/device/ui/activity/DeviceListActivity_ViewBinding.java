/*
 * ButterKnife binding for the list screen. It finds the RecyclerView and the Edit and Complete
 * views, assigns them to the activity's fields, and attaches debounced click handlers. Edit hides
 * itself, shows Complete and switches the adapter to mode 2; Complete calls showNormalMode, which
 * reverses that. unbind clears the three fields and both listeners, and throws on a second call.
 */
package com.galviza.palmpay.device.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.StateListTextView;

import app.resources.strings.ViewIds;

public class DeviceListActivity_ViewBinding implements Unbinder {
    public DeviceListActivity target;

    public View viewEdit;
    public View viewComplete;

    public DeviceListActivity_ViewBinding(DeviceListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DeviceListActivity_ViewBinding(final DeviceListActivity activity, View source) {
        this.target = activity;

        // findRequiredViewAsType throws if an id is absent or the view has another type, so the
        // layout must contain all three ids.
        activity.mDeviceList = Utils.findRequiredViewAsType(source, ViewIds.deviceList, "field 'mDeviceList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, ViewIds.textViewEdit, "field 'mTextViewEdit' and method 'onMTextViewEditClicked'");
        activity.mTextViewEdit = Utils.castView(view, ViewIds.textViewEdit, "field 'mTextViewEdit'", StateListTextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler reads mTextViewComplete (assigned further down) and deviceAdapter
                // (assigned in setupView) only when clicked, not at bind time.
                activity.mTextViewEdit.setVisibility(View.GONE);
                activity.mTextViewComplete.setVisibility(View.VISIBLE);
                // mode 2: edit mode
                activity.deviceAdapter.setMode(2);
            }
        });

        view = Utils.findRequiredView(source, ViewIds.textViewComplete, "field 'mTextViewComplete' and method 'onMTextViewCompleteClicked'");
        activity.mTextViewComplete = Utils.castView(view, ViewIds.textViewComplete, "field 'mTextViewComplete'", StateListTextView.class);
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.showNormalMode();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceListActivity target = this.target;
        // Target is nulled below, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDeviceList = null;
        target.mTextViewEdit = null;
        target.mTextViewComplete = null;

        // Removes the listeners so the views no longer call back into the released activity.
        viewEdit.setOnClickListener(null);
        viewEdit = null;

        viewComplete.setOnClickListener(null);
        viewComplete = null;

    }
}
