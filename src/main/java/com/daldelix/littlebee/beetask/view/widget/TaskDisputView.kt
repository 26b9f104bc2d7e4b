/*
 * A text button that offers to start a dispute on a task and passes the task id to
 * onTaskClickListener when tapped. setDisputeData stores the id and then uses the entity flags
 * together with TaskTagService lookups to choose among three states: hidden, shown greyed out as
 * disputing, or shown in red and enabled.
 */
package com.daldelix.littlebee.beetask.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util.getViewColor
import com.zenlanex.netrequest.utils.DensityUtils
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.model.TaskTagService
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity

class TaskDisputView : AppCompatTextView {

    /**
     * Stays empty until setDisputeData runs.
     */
    var task_id: String = ""

    var onTaskClickListener: ActionCallback<String>? = null

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupView()
    }

    private fun setupView() {
        setBackgroundResource(R.drawable.shape_dispute_btn_bg)
        gravity = Gravity.CENTER
        val padding = DensityUtils.dp2px(15)
        setPadding(padding, padding, padding, padding)
        setTextColor(ContextCompat.getColor(context, R.color.text_grey))
        setOnClickListener {
            // Clicks are ignored until setDisputeData has given a non-empty task id.
            if (ZeroPadUtils.isNotEmpty(task_id)) {
                onTaskClickListener?.onSuccess(task_id)
            }
        }
    }

    fun setDisputeData(agreeEntity: TaskAgreeEntity, isCreatebyDisput: Boolean, istagged: Boolean = false) {
        // The id is stored before any early return, so a hidden or disabled view still holds the
        // latest task id.
        task_id = agreeEntity.taskid
        // A dispute-created task never gets a dispute button, whatever the other flags say.
        if (isCreatebyDisput) {
            visibility = GONE
            isEnabled = false
            return
        }
        // Only a call that passes istagged = true for a task the tag service does not report as
        // tagged reaches the else branch and is hidden.
        if (TaskTagService.isTagged(agreeEntity.taskid) || !istagged) {//任务已经参与 ||非参与人
            // The service's disputing state takes priority over the entity flags. This path
            // changes only the text, the enabled state and the colour, so the visibility stays as
            // it was before.
            if (TaskTagService.isDepusit(agreeEntity.taskid)) {
                setText(R.string.task_disputing_text)
                isEnabled = false
                setTextColor(getViewColor(R.color.text_grey))
                return
            }
            if (agreeEntity.isDisputed_task_is_agreed) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                if (agreeEntity.isHave_disputed_task) {

                    setText(R.string.task_disputing_text)
                    isEnabled = false
                    setTextColor(getViewColor(R.color.text_grey))
                } else {
                    if (agreeEntity.isDisputed_task_is_agreed) {
                        visibility = GONE
                    } else if (agreeEntity.is_reach_number_to_disputed) {
                        setText(R.string.task_dispute_text)
                        isEnabled = true
                        setTextColor(getViewColor(R.color.colorRed))
                    } else {
                        // Below the threshold the button is hidden, but its enabled state and
                        // colour are left as they were.
                        visibility = GONE
                    }
                }
            }
        } else {
            visibility = GONE
            isEnabled = false
        }

    }
}
