/*
 * Holds one bank's funding instruction (two icon strings, a background string and two server
 * texts) and lets it pass between Android components as a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. The nested Text is written and read as
 * its own Parcelable. CREATOR is what the platform calls to rebuild either type.
 */
package com.galviza.palmpay.cash_in.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

/**
 * One bank of the funding instructions: its icons, background and the texts the detail page shows.
 */
public class BankCashInInstructionBean implements Parcelable {
    public String bankIcon1;
    public String bankIcon2;
    public String bankBackground;
    public Text bankName;
    public Text text1;

    /** A text the server sends for a label. */
    public static class Text implements Parcelable {
        public String text;

        /**
         * Copies the server text onto the given view as it is, with no formatting or fallback.
         */
        public void show(TextView view) {
            view.setText(text);
        }

        public Text() {
        }

        protected Text(Parcel in) {
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Text> CREATOR = new Creator<Text>() {
            @Override
            public Text createFromParcel(Parcel in) {
                return new Text(in);
            }

            @Override
            public Text[] newArray(int size) {
                return new Text[size];
            }
        };
    }

    public BankCashInInstructionBean() {
    }

    /**
     * Must read the same five values in the same order that writeToParcel writes them. A field
     * added to only one side, or at a different position, makes every later read pick up the wrong
     * value.
     */
    protected BankCashInInstructionBean(Parcel in) {
        bankIcon1 = in.readString();
        bankIcon2 = in.readString();
        bankBackground = in.readString();
        // Text's class loader lets the nested Parcelable be found while unmarshalling. A null
        // bankName written by writeParcelable comes back as null.
        bankName = in.readParcelable(Text.class.getClassLoader());
        text1 = in.readParcelable(Text.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankIcon1);
        dest.writeString(bankIcon2);
        dest.writeString(bankBackground);
        dest.writeParcelable(bankName, flags);
        dest.writeParcelable(text1, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankCashInInstructionBean> CREATOR = new Creator<BankCashInInstructionBean>() {
        @Override
        public BankCashInInstructionBean createFromParcel(Parcel in) {
            return new BankCashInInstructionBean(in);
        }

        @Override
        public BankCashInInstructionBean[] newArray(int size) {
            return new BankCashInInstructionBean[size];
        }
    };
}
