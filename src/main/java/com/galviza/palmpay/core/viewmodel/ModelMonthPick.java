/*
 * A month and year picker built from two wheel views. Each wheel selection stores the chosen
 * string and rewrites the title as month then year. createView builds the year and month string
 * lists, inflates the layout, styles both wheels alike and attaches listeners that update
 * pickedMonth and pickedYear. setModelFromNow rebuilds the lists and replaces the year listener;
 * it uses the wheels, so createView must have run first. The two int getters parse the picked
 * strings and return 0 before any selection or when parsing fails.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;
import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;
import com.blankj.utilcode.util.TimeUtils;

import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.util.CommonUtils;
import spinner.adapter.TimeSpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

 public class ModelMonthPick extends BaseModel {
	 public WheelView yearWheel;
	 public WheelView monthWheel;

	 public List<String> yearList;
	 public List<String> monthList;

	 /**
	  * Holds the last text written by updateDateText; it is null until the first selection.
	  */
	 public String nowPickDate;

	 public TextView titleTv;
	 public ImageView closeIv;
	 public Button confirmBtn;

	 public String pickedYear;
	 public String pickedMonth;

	 public String getNowPickDate() {
		 return nowPickDate;
	 }
	 /**
	  * A null pickedMonth also lands in the catch, because parseInt(null) throws
	  * NumberFormatException.
	  */
	 public int getNowPickMonth(){
 		try{
		 	return Integer.parseInt(pickedMonth);
		}catch (NumberFormatException e){
			Log.e("ModelMonthPick",e.getMessage());
		}
	 	return 0;
	 }
	 public int getNowPickYear(){
		 try{
			 return Integer.parseInt(pickedYear);
		 }catch (NumberFormatException e){
			 Log.e("ModelMonthPick",e.getMessage());
		 }
		 return 0;
	 }

	 public ModelMonthPick(Context context) {
		 super(context);
	 }



	 @Override
	 public View createView(Context context) {
		 inflate(context, LayoutRes.model_month_pick, this);
		 // Twenty years back and one hundred forward: for current year Y, the years run from Y-20
		 // through Y+99, because the end is exclusive.
		 initDateLists(20, 100);

		 yearWheel = findViewById(ViewIds.cmdp_wheel_right);
		 monthWheel = findViewById(ViewIds.cmdp_wheel_left_);
		 titleTv = findViewById(ViewIds.cmdp_title_tv);
		 closeIv = findViewById(ViewIds.cmdp_close_iv);
		 confirmBtn = findViewById(ViewIds.cmdp_confirm_btn);

		 WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
		 style.type = 0;
		 style.textColor = this.context.getResources().getColor(BaseColorResourceIds.base_gray_3_color);
		 style.selectedTextColor = this.context.getResources().getColor(BaseColorResourceIds.base_blue_color);
		 style.textSize = 18;
		 style.selectedTextSize = 23;
		 style.dividerColor = this.context.getResources().getColor(BaseColorResourceIds.base_blue_color);

		 //设置属性
		 yearWheel.setWheelAdapter(new TimeSpinnerAdapter(this.context));//文本适配器
		 yearWheel.setWheelSize(3);//每个item显示的最多视图
		 yearWheel.setSkin(WheelView.Skin.Holo);//皮肤
		 yearWheel.setWheelData(yearList);   //数据
		 // Index 1 is the second item. With the 20-years-back list that is Y-19, and on the month
		 // wheel it is "02".
		 yearWheel.setSelection(1);  //初始选中项
		 yearWheel.setStyle(style);

		 monthWheel.setWheelAdapter(new TimeSpinnerAdapter(this.context));//文本适配器
		 monthWheel.setWheelSize(3);//每个item显示的最多视图
		 monthWheel.setSkin(WheelView.Skin.Holo);//皮肤
		 monthWheel.setWheelData(monthList);   //数据
		 monthWheel.setSelection(1);  //初始选中项
		 monthWheel.setStyle(style);

		 // Both listeners store the item as a String; the wheels hold only the String lists built
		 // by initDateLists.
		 monthWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
			 @Override
			 public void onItemSelected(int index, Object o) {
				 pickedMonth=(String)o;
				 updateDateText();
			 }
		 });

		 yearWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
			 @Override
			 public void onItemSelected(int index, Object o) {
				 pickedYear = (String)o;
				 updateDateText();
			 }
		 });


		 return this;
	 }
	 /**
	  * false restores the default 20-years-back range. true starts at the current year and hides
	  * the months before the current month while the current year is selected.
	  */
	 public void setModelFromNow(boolean isFromNow) {
	 	 // The fresh lists replace the wheel data and a new year listener replaces the old one, so
	 	 // the month-trimming listener from an earlier true call no longer applies.
	 	 if (!isFromNow) {
			 initDateLists(20, 100);

			 yearWheel.setWheelData(yearList);
			 yearWheel.setSelection(1);

			 monthWheel.setWheelData(monthList);
			 monthWheel.setSelection(1);

			 yearWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
				 @Override
				 public void onItemSelected(int index, Object o) {
					 pickedYear = (String)o;
					 updateDateText();
				 }
			 });
			 return;
		 }
		 // Zero years back puts the current year at index 0, which the listener below uses to
		 // detect it. setSelection(1) then starts on the following year.
		 initDateLists(0, 100);

		 yearWheel.setWheelData(yearList);
		 yearWheel.setSelection(1);

		 monthWheel.setWheelData(monthList);
		 monthWheel.setSelection(1);

		 // Zero-padded month labels before the current month. For example, 5 gives "01" to "04".
		 int nowMonth = CommonUtils.getMonthNumber(System.currentTimeMillis());
		 final List<String> monthItems = new ArrayList<String>();
		 for (int i = 1; i < nowMonth; i++) {
			 if (i < 10) {
				monthItems.add("0" + i);
			 } else {
				 monthItems.add(i + "");
			 }

		 }
		 // previousIndex starts at 1, so while the months have never been removed, a non-zero
		 // selection returns early and leaves the full month list in place.
		 yearWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
			 public int previousIndex = 1;

			 @Override
			 public void onItemSelected(int index, Object o) {
			 	 pickedYear = o.toString();
				 updateDateText();
				 // Removing months shifts their positions, so the month wheel's selected item is
				 // read back below after the data changes.
				 if (index == 0) {
					 // 当前年份：移除本月之前的月份
					 monthList.removeAll(monthItems);
					 monthWheel.setWheelData(monthList);
				 } else {
					 // 只有从当前年份切换过来时才需要把月份重新填充回来
					 if (previousIndex > 0) {
						 // A non-zero previous index means the months were not removed, so nothing
						 // needs restoring. This return also skips the month re-read and leaves
						 // previousIndex unchanged.
						 return;
					 }
					 // Inserting at the front keeps ascending order. With current month 5, "01" to
					 // "04" go back in before "05".
					 monthList.addAll(0, monthItems);
					 monthWheel.setWheelData(monthList);
				 }
				 String selectedMonth = (String) monthWheel.getSelectionItem();
				 pickedMonth = selectedMonth;
				 updateDateText();
				 previousIndex = index;
			 }
		 });
	 }
	 public ModelMonthPick(Context context, AttributeSet attrs) {
		 super(context, attrs);
	 }

	 public ModelMonthPick(Context context, AttributeSet attrs, int defStyleAttr) {
		 super(context, attrs, defStyleAttr);
	 }


	 /**
	  * Month comes first, then year. A side that has not been picked yet appears as "null" through
	  * string concatenation.
	  */
	 public final void updateDateText() {
		 final String date = pickedMonth + " / " + pickedYear;
		 nowPickDate = date;
		 titleTv.setText(date);
	 }


	 /**
	  * Both lists are replaced with new objects on each call, so a list handed to a wheel earlier
	  * is no longer the field. Years run from now minus beforeYear up to, but not including, now
	  * plus afterYear. Months are always "01" to "12", zero-padded.
	  */
	 public final void initDateLists(int beforeYear, int afterYear) {
		 yearList = new ArrayList<>();
		 monthList = new ArrayList<>();

		 Date now = TimeUtils.getNowDate();
		 Calendar nowCalendar = Calendar.getInstance();
		 nowCalendar.setTime(now);
		 int nowYear = nowCalendar.get(Calendar.YEAR);


		 int startYear = nowYear - beforeYear;
		 int endYear = nowYear + afterYear;
		 for (int i = startYear; i < endYear; i++) {
			 yearList.add(i + "");
		 }

		 for (int i = 1; i < 13; i++) {
			 if (i < 10) {
			     monthList.add("0" + i);
			 } else {
				 monthList.add(i + "");
			 }

		 }

	 }

}
