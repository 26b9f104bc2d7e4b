package com.daldelix.littlebee.examroom.view.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.examroom.view.adapter.ExamOptionAdapter;

import java.util.ArrayList;
import java.util.List;

import model.ExamOption;

/**
 * The options of one question. A single-choice question takes one pick; a multiple-choice one
 * takes a pick after another (each pick toggles its option, as the question does), so its adapter
 * is opened again after every pick and shows every option still chosen.
 */
public class ExamSingerSelecttionView extends RecyclerView {
    private final ExamOptionAdapter adapter = new ExamOptionAdapter();
    private boolean multiple;
    private final List<ExamOption> chosen = new ArrayList<>();

    public ExamSingerSelecttionView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
        adapter.setItemWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAdapter(adapter);
    }

    public void bind(List<ExamOption> options, ExamOption selected, boolean multiple) {
        this.multiple = multiple;
        adapter.setSelections(options);
        chosen.clear();
        if (multiple) {
            if (selected != null) chosen.add(selected);
            adapter.setUserSelects(chosen);
        } else {
            adapter.setUserSelect(selected);
        }
        adapter.notifyDataSetChanged();
    }

    public boolean hasSelection() {
        return adapter.getUserSelect() != null || !chosen.isEmpty();
    }

    public void setSelectCallback(ActionCallback<ExamOption> callback) {
        adapter.setOnSelectCallBack(new ActionCallback<ExamOption>() {
            @Override
            public void onSuccess(ExamOption item) {
                if (multiple && !chosen.remove(item)) {
                    chosen.add(item);
                }
                callback.onSuccess(item);
                if (multiple) {
                    adapter.setUserSelect(null);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
