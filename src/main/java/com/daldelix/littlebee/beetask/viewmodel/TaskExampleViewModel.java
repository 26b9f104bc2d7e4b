package com.daldelix.littlebee.beetask.viewmodel;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.entity.TaskExampleLocationEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskExmapleEntity;
import com.daldelix.littlebee.beetask.model.request.TaskExamples;
import com.daldelix.littlebee.beetask.model.request.TaskReasonRequest;
import com.daldelix.littlebee.beetask.utils.TaskExampleDbKt;
import com.daldelix.littlebee.beetask.view.adapter.LocationAdapter;
import com.daldelix.littlebee.beetask.view.adapter.ReasonAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.TaskExampleDetailHeaderBinding;
import app.binding.TaskExampleDetailItemBinding;
import app.model.RepositoryModel;
import app.task.TaskExampleStore;

/**
 * 示例详情页：拍摄地点示例（isLocation）或常见错误原因示例。列表头是地点/原因选择与"正确/错误"切换，
 * 其下是所选项的示例照片。数据取自服务端并存入本地库（TaskExampleStore），取不到时用库里上次的数据。
 */
public class TaskExampleViewModel extends RepositoryModel<TaskExampleViewModel.ExamplePresenter, TaskExampleStore> {
    public final MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();
    public final MutableLiveData<String> loadError = new MutableLiveData<>();

    private boolean location = true;
    private boolean right = true;
    private String selectedName;
    private final LocationAdapter locationAdapter = new LocationAdapter();
    private final ReasonAdapter reasonAdapter = new ReasonAdapter();
    private final ExampleAdapter exampleAdapter = new ExampleAdapter();
    private TaskExampleDetailHeaderBinding header;
    private ConcatAdapter listAdapter;

    public TaskExampleViewModel(@NonNull Application application) {
        super(application);
        locationAdapter.setOnItemSelectLisenser(new ActionCallback<TaskExampleLocationEntity>() {
            @Override
            public void onSuccess(TaskExampleLocationEntity result) {
                select(result.getLocationName());
            }
        });
        reasonAdapter.setOnItemCallback(new ActionCallback<TaskExampleLocationEntity>() {
            @Override
            public void onSuccess(TaskExampleLocationEntity result) {
                select(result.getLocationName());
            }
        });
    }

    @Override
    public TaskExampleStore createRepository() {
        return new TaskExampleStore();
    }

    public void setLocationEnabled(boolean location) {
        this.location = location;
    }

    public String getTitle() {
        return getApplication().getString(location ? R.string.task_example_location : R.string.task_example_reason);
    }

    /**
     * 列表：头部（地点/原因与正确/错误切换）+ 示例照片
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (header != null) {
            header.headerList.setAdapter(null);
        }
        if (listAdapter != null) {
            listAdapter.removeAdapter(exampleAdapter);
        }
        LinearLayout headerView = new LinearLayout(recyclerView.getContext());
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header = TaskExampleDetailHeaderBinding.inflate(LayoutInflater.from(recyclerView.getContext()), headerView);
        header.headerList.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        header.headerList.setAdapter(location ? locationAdapter : reasonAdapter);
        header.tvRight.setText(R.string.task_example_right);
        header.tvWrong.setText(R.string.task_example_wrong);
        header.llRight.setOnClickListener(v -> setRight(true));
        header.llWrong.setOnClickListener(v -> setRight(false));
        showRightState();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        listAdapter = new ConcatAdapter(new HeaderAdapter(headerView), exampleAdapter);
        recyclerView.setAdapter(listAdapter);
    }

    public void loadData() {
        Object request = location ? new TaskExamples() : new TaskReasonRequest();
        presenter.load(request, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                if (data.isSuccess()) {
                    if (location) {
                        repository.parseJson(data.getData(), TaskExamples.class);
                    } else {
                        repository.parseJson(data.getData(), TaskReasonRequest.class);
                    }
                    showNames(repository.getList(TaskExampleLocationEntity.class));
                } else {
                    showCached(data.getNoticeMessage());
                }
            }

            @Override
            public void onError(String msg) {
                showCached(msg);
            }
        });
    }

    public void refreshData() {
        loadData();
    }

    /**
     * 取不到时显示本地库里上次的数据，并提示错误
     */
    private void showCached(String msg) {
        showNames(location ? TaskExampleDbKt.getLocations() : TaskExampleDbKt.getReasons());
        loadError.setValue(msg);
    }

    private void showNames(List<TaskExampleLocationEntity> names) {
        List<TaskExampleLocationEntity> list = names == null ? new ArrayList<>() : new ArrayList<>(names);
        String keep = selectedName;
        selectedName = null;
        for (TaskExampleLocationEntity entity : list) {
            if (entity.getLocationName() != null && entity.getLocationName().equals(keep)) {
                selectedName = keep;
            }
        }
        if (selectedName == null && !list.isEmpty()) {
            selectedName = list.get(0).getLocationName();
        }
        for (TaskExampleLocationEntity entity : list) {
            entity.setSelect(entity.getLocationName() != null && entity.getLocationName().equals(selectedName));
        }
        if (location) {
            locationAdapter.setLocationList(list);
            locationAdapter.notifyDataSetChanged();
        } else {
            reasonAdapter.setReasonList(list);
            reasonAdapter.notifyDataSetChanged();
        }
        showExamples();
        dataLoaded.setValue(true);
    }

    private void select(String name) {
        selectedName = name;
        showExamples();
    }

    private void setRight(boolean right) {
        this.right = right;
        showRightState();
        showExamples();
    }

    private void showRightState() {
        if (header != null) {
            header.ivRightSelectTag.setVisibility(right ? View.VISIBLE : View.INVISIBLE);
            header.ivWrongSelect.setVisibility(right ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void showExamples() {
        exampleAdapter.examples = selectedName == null ? new ArrayList<>() : repository.queryExamples(right, selectedName, location);
        exampleAdapter.notifyDataSetChanged();
    }

    /**
     * 示例数据请求
     */
    public static class ExamplePresenter extends BasePresenter {
        public void load(Object request, ResponseCallback<ReqeustData> callback) {
            request(2, request, callback);
        }
    }

    private static class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View view;

        HeaderAdapter(View view) {
            this.view = view;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    private static class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.Holder> {
        private List<TaskExmapleEntity> examples = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(TaskExampleDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TaskExmapleEntity example = examples.get(position);
            holder.binding.tvExampleDes.setText(example.getDesc());
            Glide.with(holder.binding.ivImageExample).load(example.getImageUrl())
                    .placeholder(R.drawable.default_image_icon).into(holder.binding.ivImageExample);
        }

        @Override
        public int getItemCount() {
            return examples.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TaskExampleDetailItemBinding binding;

            Holder(TaskExampleDetailItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
