/*
 * Renders each exam question as a row built in code, adding a title view, an option selection view
 * and an answer view to the row's LinearLayout in that order. Rows read from infoList. A pick
 * updates the question in place, writes it back to the list, may record the option in
 * openSelection, and then reports a flag through onQuestionCallback. The answer view stays hidden
 * until the question has a selection, and any pick reveals it.
 */
package com.daldelix.littlebee.examroom.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenlanex.netrequest.utils.DensityUtils
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.view.BaseRecyclerAdapter
import com.daldelix.littlebee.examroom.view.widget.ExamSelectAnswerView
import com.daldelix.littlebee.examroom.view.widget.ExamSingerSelecttionView
import com.daldelix.littlebee.examroom.view.widget.ExamTitleView
import app.binding.ExamInfoItemBinding
import model.ExamOption
import model.ExamQuestion

class ExamQuestionAdapter : BaseRecyclerAdapter<ExamQuestionAdapter.QuestionViewHolder>() {

    /**
     * This is the backing list for the count and for binding. Pick callbacks overwrite entries in
     * it by position.
     */
    val infoList = mutableListOf<ExamQuestion>()
    /**
     * In the shown code, options are only appended here, when a pick leaves the question's
     * selectedOption null.
     */
    var openSelection = mutableListOf<ExamOption>()
    /**
     * This gives the final question, or null when the list is empty; for example, size 3 returns
     * index 2.
     */
    val lastQuestion: ExamQuestion?
        get() {
            return if (infoList.size > 0) {
                infoList[infoList.size - 1]
            } else {
                null
            }
        }
    /**
     * It receives one Boolean for each pick, computed in the selection callback below.
     */
    var onQuestionCallback: ActionCallback<Boolean>? = null

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = ExamInfoItemBinding.inflate(inflater, parent, false)
        return QuestionViewHolder(view)
    }


    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // The position is passed so the pick callback can write the question back at that index.
        holder.bindQuestion(infoList[position], position)
    }

    inner class QuestionViewHolder(itemView: ExamInfoItemBinding) :
        ViewBindingHolder<ExamInfoItemBinding>(itemView) {

        fun bindQuestion(question: ExamQuestion, position: Int) {
            // Holders are recycled, so old children are cleared first. Without this, each rebind
            // would stack another title, selection and answer view.
            binding.llExamView.removeAllViews()
            val mContext = getContext()
            val mTitleView = ExamTitleView(mContext).apply {
                // Only type 0 questions show the type tag.
                if (question.type == 0) {
                    showTypeTag()
                }
                setTitleStr(question.title)
                setImageResource(question.imageRes)
                setImageNotice(question.imageNotice)

            }
            binding.llExamView.addView(mTitleView)
            val mAnswerView = ExamSelectAnswerView(mContext).apply {
                // This starts from the question's current selection id, which may be null before
                // any pick.
                setAnswer(question.selectedOption?.id, question.answerType)
            }

            //add singer selection
            val mSelectionView = ExamSingerSelecttionView(mContext)
            mSelectionView.bind(question.options, question.selectedOption, question.multiple)
            mSelectionView.setSelectCallback(object : ActionCallback<ExamOption> {
                override fun onSuccess(item: ExamOption) {
                    // selectOption changes the question first, so the checks below see the state
                    // after the pick.
                    question.selectOption(item)
                    infoList[position] = question
                    val mLastOptionChanged: Boolean
                    // If no option is stored after the pick, it is recorded and the flag is true.
                    // Otherwise, the flag is true only when the picked text matches the stored
                    // option's text. For example, picking "B" when "B" is stored gives true, while
                    // a stored "A" gives false.
                    if (question.selectedOption == null) {
                        openSelection.add(item)
                        mLastOptionChanged = true
                    } else {
                        mLastOptionChanged = item.text == question.selectedOption?.text
                    }
                    onQuestionCallback?.onSuccess(mLastOptionChanged)
                    // Any pick fills the answer view with the pick and reveals it, even if it
                    // started hidden.
                    mAnswerView.setAnswer(question.selectedOption?.id, question.answerType)
                    mAnswerView.visibility = View.VISIBLE
                }
            })
            // The starting visibility follows the selection view: the answer view is shown only if
            // an option is already selected.
            if (mSelectionView.hasSelection()) {
                mAnswerView.visibility = View.VISIBLE
            } else {
                mAnswerView.visibility = View.GONE
            }
            val selectionParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The selection view gets 28dp side margins and a 20dp top gap, while the answer
                // view gets 10dp side margins and no top gap.
                leftMargin = DensityUtils.dp2px(28)
                rightMargin = DensityUtils.dp2px(28)
                topMargin = DensityUtils.dp2px(20)
            }
            mSelectionView.layoutParams = selectionParams
            val answerParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = DensityUtils.dp2px(10)
                rightMargin = DensityUtils.dp2px(10)
            }
            mAnswerView.layoutParams = answerParams
            // The order in which children are added sets their order in the row: title, then
            // options, then answer.
            binding.llExamView.addView(mSelectionView)
            binding.llExamView.addView(mAnswerView)
        }
    }
}
