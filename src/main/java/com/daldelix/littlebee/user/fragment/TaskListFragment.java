/*
 * One page of the task screen: a paged list of tasks for tab 0 or 1, with a selector that filters
 * the list by task id. The fragment shares the hosting activity's UserViewModel. It asks that
 * model for pages through loadTaskList and receives results through two LiveData that both tab
 * instances observe, each keeping only its own. It also answers the activity's page clicks by
 * toggling the selector. Loads report through selectCallback, which can run a Geetest verification
 * and retry the same load.
 */
package com.daldelix.littlebee.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.user.model.TaskSelectEntity;
import com.daldelix.littlebee.user.model.VideoEntity;
import com.daldelix.littlebee.user.view.adapter.TaskAdapter;
import com.daldelix.littlebee.user.viewmodel.UserViewModel;
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener;

import app.binding.UserTaskAboutFragmentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class TaskListFragment extends BaseMvvmFragment<UserViewModel, UserTaskAboutFragmentBinding> {
    private TaskAdapter adapter;
    private Timer refreshTimer;
    /**
     * This task id filters every load. It starts at "0" and is replaced when the user picks an
     * entry in the selector.
     */
    private String selectedTaskId = "0";
    private int tabIndex;
    private UserViewModel activityViewModel;

    /**
     * 创建titleView
     */
    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }

    private void onTabChanged(Integer integer) {
        // Both task fragments observe the same page clicks; only the one whose tabIndex equals the
        // posted index toggles its selector.
        if (integer == tabIndex) {
            toggleTaskSelector(tabIndex, true);
        }
    }

    private void onFirstTabLoaded(List<FindItemBean> list) {
        // Both lists are delivered to every task fragment, so this guard keeps tab 1 from showing
        // tab 0's data.
        if (tabIndex == 0) {
            // on refresh a placeholder item (type 1002) goes in at position 3
            if (binding.loadMore.isLoading()) {
                FindItemBean itemBean = new FindItemBean();
                itemBean.setTask_type(1002);
                // The list needs more than three items: with 5 tasks the placeholder becomes the
                // 4th of 6 entries, and with 3 or fewer none is added.
                if(list.size()>3) {
                    list.add(3,itemBean);
                }
            }
            adapter.setData(list);
            binding.loadMore.stopLoading();
        }
    }

    private void onSecondTabLoaded(List<FindItemBean> list) {
        if (tabIndex == 1) {
            adapter.setData(list);
            binding.loadMore.stopLoading();
        }
    }


    /**
     * 初始化页面配置
     */
    @Override
    protected void initViews() {
        // Scoping the model to the activity rather than to this fragment is what lets both task
        // tabs share page clicks and loaded lists.
        activityViewModel = new ViewModelProvider(getActivity()).get(UserViewModel.class);
        activityViewModel.getPageClickLiveData().observe(this, this::onTabChanged);
        activityViewModel.getTaskPostedLiveData().observe(this, this::onFirstTabLoaded);
        activityViewModel.getTaskTaggedLiveData().observe(this, this::onSecondTabLoaded);
        binding.loadMore.getRlListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Each scroll callback posts VideoEntity(3, "") to the video LiveData that the
                // adapter is given in initList.
                activityViewModel.getVideoBindLiveData().postValue(new VideoEntity(3,""));
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 初始化页面数据
     */
    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // tabIndex stays 0 when no arguments were set. It must be read before initList, which
            // builds the adapter for this tab.
            tabIndex = args.getInt("index");

        }
        initList();
        binding.loadMore.autoRefresh();
        if (tabIndex == 0) {
            // Only tab 0 runs the timer. After one second, and then every second, it posts
            // VideoEntity(1, "") from the UI thread until onDestroy cancels it.
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Objects.requireNonNull(getActivity()).runOnUiThread(()->sendVideoEntity());
                }

                private void sendVideoEntity() {
                    activityViewModel.getVideoBindLiveData().postValue(new VideoEntity(1,""));
                }
            }, 1000, 1000);
        }
    }

    public void initList() {
        adapter = new TaskAdapter(tabIndex);
        // The adapter is handed the shared video LiveData together with this fragment.
        adapter.setVideoSource(activityViewModel.getVideoBindLiveData(), this);
        adapter.setEmptyViewWithText(getContext(), R.layout.view_empty_error, getString(R.string.error_empty), R.id.tv_message_neterror);
        // Refresh passes true and load-more passes false as the third loadTaskList argument. The
        // fourth argument is false here and true only for the retry after verification in
        // selectCallback.
        binding.loadMore.bindAdapter(new LinearLayoutManager(getContext()), adapter, new LoadmoreListener() {
            @Override
            public void onRefresh() {
                activityViewModel.loadTaskList(selectedTaskId, tabIndex, true, false, selectCallback);
            }

            @Override
            public void onLoadMore() {
                activityViewModel.loadTaskList(selectedTaskId, tabIndex, false, false, selectCallback);
            }

            @Override
            public void onLoadMoreNotify() {

            }
        });
        adapter.setOnItemClickListener(new ActionCallback<Integer>() {
            @Override
            public void onSuccess(Integer pos) {
                ArrayList<FindItemBean> beans = (ArrayList<FindItemBean>) adapter.getData();
                ArrayList<FindItemBean> films = new ArrayList<>();
                if (tabIndex == 0) {
                    // the placeholder item is no task: drop it and shift the positions after it
                    int footPos=-1;
                    for (int i = 0; i < beans.size(); i++) {
                        if(beans.get(i).getTask_type()==1002){
                            footPos=i;
                        } else {
                            films.add(beans.get(i));
                        }
                    }
                    // Example: for items [A, B, C, placeholder, D], tapping D at position 4 gives
                    // position 3 in the four-task list, which is D again.
                    if(footPos>=0 && pos>footPos){
                        pos--;
                    }
                } else {
                    // Tab 1 never gets a placeholder, so the adapter's list is passed as it is.
                    films = beans;
                }
                TaskNavigator.openTaskSlideFromUser(getContext(), films, pos, "", "", activityViewModel.getCurrentStateText(), tabIndex,selectedTaskId);
            }

        });

    }

    public void toggleTaskSelector(int tabIndex, boolean swich) {
        // Posts the visibility before toggling; the activity uses it to choose which way the arrow
        // rotates.
        activityViewModel.getPageSelectVisiableLiveData().postValue(binding.taskSelect.getVisibility());
        if (binding.taskSelect.getVisibility() != View.VISIBLE) {
            binding.taskSelect.setVisibility(View.VISIBLE);
            // Items are bound for this fragment's tabIndex field on every opening. Choosing one
            // stores its id and refreshes the list with that filter.
            binding.taskSelect.bindItems(this.tabIndex, new ActionCallback<TaskSelectEntity>() {
                @Override
                public void onSuccess(TaskSelectEntity pos) {
                    selectedTaskId = pos.getId();
                    binding.loadMore.autoRefresh();
                }

            });
            String selectTaskId = selectedTaskId;
            binding.taskSelect.setSelectID(selectTaskId);
        } else {
            binding.taskSelect.setVisibility(View.GONE);
        }
    }

    public static TaskListFragment newInstance(int tab, String params) {
        Bundle args = new Bundle();
        args.putInt("index", tab);
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passed to every loadTaskList call. It starts a Geetest verification tagged 1 for the hosting
     * activity. Once verified, it repeats the load with the returned data as the third argument
     * and true as the fourth. Cancelling does nothing further.
     */
    private ResultCallback<Boolean> selectCallback = new ResultCallback<Boolean>() {

        @Override
        public void onSuccess(Boolean arg) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            GeetestManager.getInstance().startWithTag(activity, arg, 1, new GeetestManager.GeetestCallback() {

                @Override
                public void cancel() {

                }

                @Override
                public void onVerified(int position, Object data) {
                    activityViewModel.loadTaskList(selectedTaskId, tabIndex, (Boolean) data, true, selectCallback);
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the GeetestManager singleton and stops the tab-0 timer, so no more video posts
        // are scheduled after the fragment is destroyed.
        GeetestManager.getInstance().release();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * 创建viewbinding
     */
    @Override
    protected UserTaskAboutFragmentBinding createBinding() {
        return UserTaskAboutFragmentBinding.inflate(getLayoutInflater());
    }
}
