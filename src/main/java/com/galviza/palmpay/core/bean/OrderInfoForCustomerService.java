/*
 * Holds an order's summary and turns it into a URL-encoded HTML snippet. As a Parcelable, it can
 * be passed between Android components. getContentString formats the amounts and time through
 * CommonUtils and adds optional rows only for positive values. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order, and CREATOR wires that
 * constructor into Android's unparceling.
 */
package com.galviza.palmpay.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.util.CommonUtils;

import java.net.URLEncoder;

public class OrderInfoForCustomerService implements Parcelable{

    public static final String TAG = OrderInfoForCustomerService.class.getSimpleName();
    public String paymentType;
    public String orderNumber;
    public String orderStatus;
    /**
     * amount, fee and vat are whole longs passed to CommonUtils.formatCurrencyAmount for display,
     * while points are shown raw with a "P " prefix.
     */
    public long amount;
    public long fee;
    public long vat;
    public long pointsUsed;
    public long pointsEarned;
    public long time;

    /**
     * Builds the HTML summary of the order, URL-encoded (spaces as %20).
     */
    public String getContentString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<div style='color:#6F7B85'>").append("AMOUNT:  ").append("<span style='color:#263138'>").append(CommonUtils.formatCurrencyAmount(amount)).append("</span></div>");
        sb.append("<div style='color:#6F7B85'>").append("Status:  ").append("<span style='color:#263138'>");
        // The match ignores case and tolerates null because the literal is the receiver. "failed"
        // and "FAILED" both get the Failed color, and a null status falls through to the default
        // color and prints as "null".
        if("Failed".equalsIgnoreCase(orderStatus)) {
            sb.append("<span style='color:#FF6262'>");
        } else if ("Pending".equalsIgnoreCase(orderStatus)) {
            sb.append("<span style='color:#FFAA0C'>");
        } else {
            sb.append("<span style='color:#263138'>");
        }
        sb.append(orderStatus).append("</span></div>");
        // Optional rows appear only for positive values. For example, fee 0 and vat 150 yield a
        // VAT row but no FEE row, and a negative value is also left out.
        if(fee > 0) {
            sb.append("<div style='color:#6F7B85'>").append("FEE:  ").append("<span style='color:#263138'>").append(CommonUtils.formatCurrencyAmount(fee)).append("</span></div>");
        }
        if(vat > 0) {
            sb.append("<div style='color:#6F7B85'>").append("VAT:  ").append("<span style='color:#263138'>").append(CommonUtils.formatCurrencyAmount(vat)).append("</span></div>");
        }
        if(pointsUsed > 0) {
            sb.append("<div style='color:#6F7B85'>").append("POINTS USED:  ").append("<span style='color:#263138'>").append("P " + pointsUsed).append("</span></div>");
        }
        if(pointsEarned > 0) {
            sb.append("<div style='color:#6F7B85'>").append("POINTS EARNED:  ").append("<span style='color:#263138'>").append("P " + pointsEarned).append("</span></div>");
        }
        sb.append("<div style='color:#6F7B85'>").append("Reference No:  ").append("<span style='color:#263138'>").append(orderNumber).append("</span></div>");
        sb.append("<div style='color:#6F7B85'>").append("Transaction time:  ").append("<span style='color:#263138'>").append(CommonUtils.formatDateTime(time)).append("</span></div>");
        try {
            // URLEncoder encodes spaces as '+', so each '+' is turned into %20. A literal '+' in
            // the text has already been encoded as %2B, so only spaces are affected.
            return URLEncoder.encode(sb.toString(), "UTF-8").replaceAll("\\+", "%20");
        } catch (Exception e) {
            // If encoding fails, the error is logged and the unencoded HTML is returned instead,
            // so callers may get either form.
            Log.e(TAG, "getContentString: ", e);
        }
        return sb.toString();
    }

    public OrderInfoForCustomerService() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentType);
        dest.writeString(this.orderNumber);
        dest.writeString(this.orderStatus);
        dest.writeLong(this.amount);
        dest.writeLong(this.fee);
        dest.writeLong(this.vat);
        dest.writeLong(this.pointsUsed);
        dest.writeLong(this.pointsEarned);
        dest.writeLong(this.time);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means adding it
     * at the same position in both.
     */
    public OrderInfoForCustomerService(Parcel in) {
        this.paymentType = in.readString();
        this.orderNumber = in.readString();
        this.orderStatus = in.readString();
        this.amount = in.readLong();
        this.fee = in.readLong();
        this.vat = in.readLong();
        this.pointsUsed = in.readLong();
        this.pointsEarned = in.readLong();
        this.time = in.readLong();
    }

    public static final Parcelable.Creator<OrderInfoForCustomerService> CREATOR = new Parcelable.Creator<OrderInfoForCustomerService>() {
        @Override
        public OrderInfoForCustomerService createFromParcel(Parcel source) {
            return new OrderInfoForCustomerService(source);
        }

        @Override
        public OrderInfoForCustomerService[] newArray(int size) {
            return new OrderInfoForCustomerService[size];
        }
    };
}
