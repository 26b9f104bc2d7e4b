/*
 * Shows the exam room list inside a loading fragment built on ExamRoomViewModel and
 * ExamFragmentBinding. initViews does nothing and no title view is supplied, so all of the work
 * happens in initData.
 */
package com.daldelix.littlebee.examroom.view.acitvity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.app.view.BaseLoadingFragment;
import com.daldelix.littlebee.examroom.viewmodel.ExamRoomViewModel;

import app.binding.ExamFragmentBinding;

public class ExamRoomFragment extends BaseLoadingFragment<ExamRoomViewModel, ExamFragmentBinding> {


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The RecyclerView is bound first so that the view model already holds it when loadData
        // runs.
        viewModel.bindRecyclerView(binding.recyclerView);
        viewModel.loadData();
    }


    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }

    @Override
    protected ExamFragmentBinding createBinding() {
        // Inflates with the fragment's own layout inflater and no parent view.
        return ExamFragmentBinding.inflate(getLayoutInflater());
    }

}
