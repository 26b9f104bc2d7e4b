/*
 * Shows how a user's tag choices compared with the right answer: a grid of tags with four columns,
 * a result line, and a wrong-answers block that is shown only when some selections are not in the
 * right set. setResult and setTags are independent, so callers set each part separately after
 * construction.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.beetask.view.adapter.TagAdapter2;

import java.util.List;

public class TaskRequireResultView extends LinearLayout {
    private LinearLayout wrongLayout;
    private LinearLayout rightLayout;
    private RecyclerView tagRecycler;
    private TextView resultText;

    private TagAdapter2 tagAdapter;

    public TaskRequireResultView(Context context) {
        super(context);
        initView();
    }

    public TaskRequireResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskRequireResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.task_require_result, this);
        wrongLayout = this.findViewById(R.id.ll_wrong);
        rightLayout = this.findViewById(R.id.ll_right);
        tagRecycler = this.findViewById(R.id.rlv_tag_list);
        resultText = this.findViewById(R.id.tv_result);
        tagAdapter = new TagAdapter2();
        tagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagRecycler.setAdapter(tagAdapter);
    }

    /**
     * Both branches use the same grey background. When not the same, the absolute difference is
     * formatted into the message, so delt of -3 or 3 both show "3".
     */
    public void setResult(boolean same, int delt) {
        if (same) {
            resultText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryGray));
            resultText.setText(R.string.task_require_same);
        } else {
            resultText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryGray));
            int index = Math.abs(delt);
            String info = String.format(getResources().getString(R.string.task_require_lose),
                    String.valueOf(index));
            resultText.setText(info);
        }
    }


    /**
     * The adapter receives all three lists first; after that, rights are removed from selects in
     * place, so the caller's selects list is left holding only the wrong picks. If either list is
     * null, the wrong block keeps its current visibility.
     */
    public void setTags(List<TagBean> tags, List<TagBean> selects, List<TagBean> rights) {
        tagAdapter.setTagLists(tags, selects, rights);
        if ((selects!=null) && (rights!=null)){
            selects.removeAll(rights);
            if (selects.size()>0){
                wrongLayout.setVisibility(VISIBLE);
            } else {
                wrongLayout.setVisibility(GONE);
            }
        }
    }

}
