/*
 * Shows a paged list of messages in a swipe-refresh list, loads the pages through a
 * MessageListPresenter, and opens a destination when an item is tapped. Paging state is pageIndex,
 * which starts at 1, and totalPages, which is set through setTotalPage. The first load, a refresh
 * and a notification-arrival event all reset to page 1. Each loaded list replaces the adapter's
 * data, and the first id on page 1 is saved as the last read message. Loan status results route to
 * a loan detail screen chosen by loan type code.
 */
package app.account.ui;

import app.util.StringBuilderUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.PalmPayContact;
import com.galviza.palmpay.core.bean.loan.LoanDetailResp;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.ui.adapter.MessageListAdapter;
import com.galviza.palmpay.ui.mvp.contract.MessageListContract;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.analytics.UrlRouter;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.coupon.history.MessageListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BasePresenterFragment
        implements MessageListContract.View,
        BaseRecyclerViewAdapter.ItemViewOnClickListener {

  public View emptyView;
  public MessageListAdapter adapter;

  /**
   * Upper bound for onLoadMore. It stays 0 until setTotalPage is called, so a load-more before
   * then shows the list-end text.
   */
  public int totalPages;
  /**
   * 1-based index of the page most recently requested.
   */
  public int pageIndex;

  public SwipeRecyclerView recyclerView;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_message_list;
  }

  @Override
  public IBasePresenter createPresenter() {
    return new MessageListPresenter();
  }

  /**
   * Builds and wires the whole list UI here rather than in initViews: the views, the empty-state
   * text and icon, the adapter and the refresh and paging listeners; the returned 0 names no title
   * resource.
   */
  @Override
  public int getTitleResId() {
    emptyView = rootView.findViewById(R.id.emptyView);
    recyclerView = rootView.findViewById(R.id.messageList);
    adapter = new MessageListAdapter(getContext());

    TextView messageView = emptyView.findViewById(R.id.textViewMessage);
    ImageView iconView = emptyView.findViewById(R.id.imageViewIcon);
    // The empty view's text and icon are set only if those child views exist in its layout.
    if (null != messageView) {
      messageView.setText(R.string.main_no_message_remind);
    }

    if (null != iconView) {
      iconView.setImageResource(R.drawable.cv_empty_bill_list);
    }

    recyclerView.getRecyclerView().setLayoutManager(
            new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
    recyclerView.getRecyclerView().setItemViewCacheSize(4);
    // Gives every row except the first a 10 dp top gap.
    recyclerView.getRecyclerView().addItemDecoration(new SpacingItemDecoration(10));

    recyclerView.setAdapter(adapter);
    recyclerView.setRefreshEnable(true);
    recyclerView.setEmptyView(emptyView);
    adapter.itemViewOnClickListener = this;
    recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {

      @Override
      public void onRefresh() {
        pageIndex = 1;
        ((MessageListPresenter) presenter).loadMessageList(pageIndex);
      }

      @Override
      public void onLoadMore() {
        // Example: with totalPages 3 and pageIndex 3, paging stops and the list-end text shows;
        // with pageIndex 2, it advances to 3 and requests page 3.
        if (pageIndex >= totalPages) {
          recyclerView.stopLoadingMore();
          recyclerView.onNoMore(getString(R.string.main_list_end));
        } else {
          // pageIndex is advanced before the request, so it names the page being fetched.
          pageIndex++;
          ((MessageListPresenter) presenter).loadMessageList(pageIndex);
          recyclerView.complete();
        }
      }
    });
    return 0;
  }

  @Override
  public void initViews() {
    super.initViews();
    pageIndex = 1;
    ((MessageListPresenter) presenter).loadMessageList(pageIndex);
  }


  @Override
  public void showLoading(boolean isProgress) {
    showLoading2(isProgress);
  }

  @Override
  public void setTotalPage(int totalPage) {
    this.totalPages = totalPage;
  }

  @Override
  public void showMessageList(List<GetMsgRsp.DataBean.ListBean> data) {
    // Only a non-empty page 1 records its first item's id under LastReadMessageId_L, so loading
    // later pages leaves the saved id unchanged.
    if (pageIndex == 1 && data != null && data.size() > 0) {
       SPUtils.getInstance().put(
               "LastReadMessageId_L",
               data.get(0).id);
    }
    // The given list becomes the adapter's whole data set; it is not appended.
    adapter.dataList = data;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void stopLoadMore() {
    // The null check covers a call that comes before getTitleResId has found the list.
    if (null != recyclerView) {
      recyclerView.stopLoadingMore();
    }
  }

  @Override
  public void OnItemViewOnClick(View view, Object item, RecyclerView.ViewHolder viewHolder) {
    GetMsgRsp.DataBean.ListBean listBean = (GetMsgRsp.DataBean.ListBean) item;
    String transType = (String) view.getTag(R.id.tag_trans_type);
    String orderNumber = (String) view.getTag(R.id.tag_order_number);
    String url = (String) view.getTag(R.id.tag_link_url);
    LogUtils.d(tag, "OnItemViewOnClick: " + transType + " order " + orderNumber);
    // If bill detail navigation returns false, the tap falls through to the message-type checks.
    if (!TextUtils.isEmpty(transType) && !TextUtils.isEmpty(orderNumber)
            && CommonUtils.navigateBillDetail(transType, orderNumber)) {
      return;
    }
    String messageType = (String) view.getTag(R.id.tag_message_type);
    // Calling equalsIgnoreCase on the constant means a null message type does not throw; it
    // reaches the URL branch.
    if ("1700".equalsIgnoreCase(messageType)) {
      StringBuilderUtils.navigate(
              "/contact/new_contacts_list");
    } else if ("1701".equalsIgnoreCase(messageType)) {
      // Type 1701 opens the profile only when a contact is attached as extra data.
      PalmPayContact contact = (PalmPayContact) view.getTag(R.id.tag_extra_data);
      if (contact != null) {
        ARouter.getInstance().build("/contact/profile").withSerializable("contact", contact).navigation();
      }
    } else if ("1431".equalsIgnoreCase(messageType)
            || "1432".equalsIgnoreCase(messageType)) {
      // Types 1431 and 1432 open merchant entry only for non-merchant users; for merchants the tap
      // does nothing.
      if (!MainApplication.getInstance().getCurrentUser().isMerchant()) {
        StringBuilderUtils.navigate("/merchant/entry");
      }
    } else {
      if (!TextUtils.isEmpty(url)) {
        // The URL branch starts an activity only when UrlRouter builds an intent from the URL.
        final Intent intent = UrlRouter.buildIntentFromUrl(getContext(), url);
        if (intent != null) {
          ActivityUtils.startActivity(intent);
        }
      }
    }
  }

  @Override
  public int getStyleResId() {
    return 0;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Registering here and unregistering in onDetach, before super, limits event delivery to the
    // time the fragment is attached.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDetach() {
    EventBus.getDefault().unregister(this);
    super.onDetach();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent) {
    // Only EVENT_NOTIFICATION_ARRIVE reloads the list from page 1. Reloading is skipped while
    // there is no presenter.
    if (messageEvent.getEventType() == MessageEvent.EVENT_NOTIFICATION_ARRIVE) {
      if (presenter != null) {
        pageIndex = 1;
        ((MessageListPresenter) presenter).loadMessageList(pageIndex);
      }
    }
  }

  @Override
  public void onReceivedLoanStatus(String loanTypeCode, LoanDetailResp.LoanDetail loanDetail) {
    final String loanId = loanDetail.getLoanId();
    final String loanStatus = loanDetail.getLoanStatus();
    if (TextUtils.isEmpty(loanId)) {
      return;
    }
    if (TextUtils.isEmpty(loanStatus)
            || "U".equals(loanStatus)
            || "C".equals(loanStatus)) {
      return;
    }
    if ("11".equals(loanTypeCode) || "12".equals(loanTypeCode)) {
      StringBuilderUtils.buildWithString(
              "/loan/cash/detail","loan_id", loanId).navigation(getActivity());
    } else if ("13".equals(loanTypeCode) || "21".equals(loanTypeCode)) {
      StringBuilderUtils.buildWithString(
              "/airtime/loan_billdetail",
              "loan_id", loanId
      ).navigation(getActivity());
    }
  }

  /**
   * Item decoration that puts a fixed top gap between rows.
   */
  public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(int spacing) {
      // The dp value is converted to pixels once here, and getItemOffsets uses that pixel value.
      this.spacing = SizeUtils.dp2px(spacing);
    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 【0,0, 0,0】.
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
      // 不是第一个的格子都设一个顶部的间距
      if (parent.getChildLayoutPosition(view) != 0) {
        // Only the top offset is set; the other sides of outRect are left as passed in.
        outRect.top = spacing;
      }
    }
  }
}
