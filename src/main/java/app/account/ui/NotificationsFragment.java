/*
 * Shows stored notifications in a vertical list with an empty-state view, and opens a
 * notification's link URL when it is tapped. All setup happens in getTitleResId: it finds the
 * views, creates the adapter, the repository and an empty notification list, then starts
 * NotificationLoader on an io thread and delivers results to NotificationObserver on the main
 * thread. initViews does nothing.
 */
package app.account.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.db.entity.NotificationBean;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.blankj.utilcode.util.ActivityUtils;

import app.analytics.UrlRouter;
import app.base2.BaseFragment;
import app.storage.NotificationRepository;
import app.adapter2.NotificationAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseFragment {
  public RecyclerView recyclerView;
  public ModelEmptyView emptyView;
  /**
   * The loader and the observer both receive this fragment instance.
   */
  public NotificationAdapter adapter;
  public NotificationRepository repository;
  /**
   * Starts as an empty list when getTitleResId runs.
   */
  public List<NotificationBean> notifications;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_notifications;
  }

  @Override
  public int getStyleResId() {
    return 0;
  }

  @Override
  public void initViews() {
  }

  /**
   * Does all view setup and returns 0 once the wiring is done.
   */
  @Override
  public int getTitleResId() {
    recyclerView = rootView.findViewById(R.id.fn_rcv);
    emptyView = rootView.findViewById(R.id.fn_empty_view);
    emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
    emptyView.messageText.setText("No message");
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));
    adapter = new NotificationAdapter(getContext());
    recyclerView.setAdapter(adapter);
    repository = new NotificationRepository(getContext());
    notifications = new ArrayList<>();
    adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
      @Override
      public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder holder) {
        final NotificationBean bean = (NotificationBean) object;
        final String url = bean.getLinkUrl();
        // A tap does nothing when UrlRouter cannot build an intent from the notification's URL.
        final Intent intent = UrlRouter.buildIntentFromUrl(getContext(), url);
        if (intent != null) {
          ActivityUtils.startActivity(intent);
        }
      }
    };
    // The loader runs on an io thread, and results reach NotificationObserver on the main thread.
    // It starts only after the adapter and repository exist.
    Observable.create(new NotificationLoader(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NotificationObserver(this));
    return 0;
  }
}
