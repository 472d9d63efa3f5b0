/*
 * Lets the user pick a country and returns the choice to the caller. The adapter loads the country
 * list once, when it is built. Each row shows the country's en field, its code with a leading
 * plus, and an icon looked up by locale. Tapping a row puts the country's code and locale into the
 * result intent with RESULT_OK and finishes the screen.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.core.bean.CountryCode;
import com.galviza.palmpay.core.callback.PatternLockCheck;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base2.BaseActivity;
import app.analytics.CountryConfigManager;

/**
 * 选择国家页面
 */
@Route(path = "/account/countrylist")
public class CountryListActivity extends BaseActivity implements PatternLockCheck {

    public CountryListAdapter adapter;
    public RecyclerView countryListView;

    @Override
    public boolean needToBeCheck() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_country_list;
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp();
        setTitle(StringResources.ac_select_country);
        getSupportActionBar().setElevation(0f);
        countryListView = findViewById(ResourceIds.countryList);
        adapter = new CountryListAdapter(getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        countryListView.setLayoutManager(layoutManager);
        // Up to four rows that scroll off screen stay bound, so scrolling back to them needs no
        // rebinding.
        countryListView.setItemViewCacheSize(4);
        countryListView.setAdapter(adapter);
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder holder) {
                // The object is cast to CountriesBean, the adapter's element type. Its code and
                // locale become the result extras under "code" and "locale".
                CountryCode.CountriesBean country = (CountryCode.CountriesBean) object;
                Intent intent = new Intent();
                intent.putExtra("code", country.code);
                intent.putExtra("locale", country.locale);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    /**
     * Adapter
     * description：自定义仅适用本页面的Adapter类
     */
    public class CountryListAdapter extends BaseRecyclerViewAdapter<CountryCode.CountriesBean> {
        public CountryListAdapter(Context context) {
            super(context);
            // The list is fetched once here. getItemCount and onBindViewHolder read it without a
            // null check, so getCountries must return a list.
            dataList = new CountryConfigManager().getCountries();
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryCode.CountriesBean country = dataList.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mTextViewLeft.setText(country.en);
            // A code of 233 shows as +233.
            itemViewHolder.mTextViewRight.setText("+" + country.code);
            itemViewHolder.mImageViewIcon.setImageResource(CountryConfigManager.getIconResId(country.locale));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, AccountLayoutRes.ac_layout_country_list_item, null);
            return new ItemViewHolder(view);
        }

        /**
         * RecyclerView Item View Holder
         */
        public class ItemViewHolder extends BaseViewHolder {

            @BindView(ResourceIds.textViewLeft)
            public TextView mTextViewLeft;
            @BindView(ResourceIds.textViewRight)
            public TextView mTextViewRight;
            @BindView(ResourceIds.imageViewIcon)
            public ImageView mImageViewIcon;

            /**
             * Binds the three views first, then attaches the base adapter's clickListener to the
             * whole row, so a tap anywhere on the row counts.
             */
            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(clickListener);
            }
        }
    }
}
