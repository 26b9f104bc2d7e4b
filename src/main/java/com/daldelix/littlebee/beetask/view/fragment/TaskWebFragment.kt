/*
 * Shows a single task by id and reacts to events on that task's screen. initData reads the id from
 * the arguments, looks the task up in the view model's factory and hands the same item to the
 * keyboard tab and the body view. refreshData then selects that id and fills the title, the
 * question text and the tab views. The toolbar's right button opens a popup menu whose entries
 * depend on the current task's type. The factory's guideState drives the guide overlay, and the
 * companion functions route keyboard-tab results back into this fragment. taskId is set only in
 * initData, so refreshData and onTagListUpdated depend on initData having run first.
 */
package com.daldelix.littlebee.beetask.view.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment
import com.zenlanex.rtbmvplib.baseview.BaseTitleView
import com.rxjava.rxlife.life
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.util.NavigationUtils
import com.daldelix.littlebee.beetask.model.TaskFromConfig
import com.daldelix.littlebee.beetask.model.TaskType
import com.daldelix.littlebee.beetask.model.entity.TagBean
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity
import com.daldelix.littlebee.beetask.utils.TaskNavigator
import com.daldelix.littlebee.beetask.view.widget.TaskTagSheet
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel
import com.daldelix.littlebee.beetask.viewmodel.TaskFactory
import com.daldelix.littlebee.login.utils.LoginUtils
import com.daldelix.littlebee.utils.AccountUtils
import app.binding.TaskFragmentBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.session.UserSession
import java.util.concurrent.TimeUnit

class TaskWebFragment : BaseMvvmFragment<BeeTaskViewModel, TaskFragmentBinding>() {
    /**
     * Empty until initData finds arguments. If the "taskid" key is missing, the string template
     * stores the text "null" rather than leaving it empty.
     */
    private var taskId=""
    /**
     * Held so dismissTagDialog can close the sheet; it is set back to null once dismissed.
     */
    private var tagDialog: TaskTagSheet?=null
    /**
     * Replaced on every showTaskMenu call, so dismissTaskMenu only reaches the most recent menu;
     * it is never cleared.
     */
    private var popupMenu: PopupMenu?=null
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Without arguments nothing is looked up: taskId stays empty and neither view receives an
     * item.
     */
    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            taskId= "${bundle.getString("taskid")}"
            val item=viewModel.factory.findTask(taskId)
            bodyBinding.keyboardTab.showBoard(item)
            bodyBinding.bodyView.setItem(item)
        }
    }

    override fun initViews() {
        (bodyBinding.topView.layoutParams as ConstraintLayout.LayoutParams).height=StatusBarUtils.getStatusBarHeight(context)
        bodyBinding.toolBar.setIvRightBtn(R.drawable.webpage_share_icon)
        bodyBinding.toolBar.ivRightBtn.setOnClickListener {
            // currentTask is checked with let, so the menu opens only while a task is current.
            val itemBean=viewModel.factory.currentTask
            itemBean?.let {
                // Passes the type, id and address so the menu can filter its entries and act
                // without reading the factory again.
                showTaskMenu(context!!,bodyBinding.toolBar.ivRightBtn,it.task_type,it.task_id,it.task_address)
            }

        }
        bodyBinding.toolBar.setNavigationOnClickListener {
            activity?.finish()
        }
        bodyBinding.keyboardTab.setBordTitleCallback(PBooleanCallback(this))
        bodyBinding.keyboardTab.setRefreshImageLayout(NBooleanCallback(this))

        // STATE_SHOW_GUIDE shows the guide overlay over the image area and any tagged rects;
        // STATE_HIDE_GUIDE hides it. Other values leave the overlay as it is.
        viewModel.factory.guideState.observe(this) {
            if (it==TaskFactory.STATE_SHOW_GUIDE){
                bodyBinding.guideView.visibility=View.VISIBLE
                bodyBinding.guideView.setMode(viewModel.factory.currentTask.task_type)
                // The overlay is aligned with the body view's image rect and the keyboard tab's
                // tagged rects. An empty list skips setRects, leaving any rects the guide view
                // already had.
                val rect=bodyBinding.bodyView.imageRect
                bodyBinding.guideView.setImageRect(rect)
                val rects= bodyBinding.keyboardTab.taggedRect
                if (rects.isNotEmpty()){
                    bodyBinding.guideView.setRects(rects)
                }
            }
            if (it==TaskFactory.STATE_HIDE_GUIDE){
                bodyBinding.guideView.visibility=View.GONE
            }
        }


    }

    override fun onLazyLoad() {
    }

    override fun createTitleView(): BaseTitleView? {
        return null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        bodyBinding.bodyView.setUserVisibleHint(isVisibleToUser)
    }



    override fun createBinding(): TaskFragmentBinding {
        return TaskFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Can be called when no sheet exists; because the field is nulled after dismissal, a second
     * call does nothing.
     */
    fun dismissTagDialog(){
        if (tagDialog!=null){
            tagDialog?.let {
                it.dismiss()
                tagDialog=null
            }
        }
    }

    /**
     * The reference is kept after dismissal, so calling this again dismisses the same menu again.
     */
    fun dismissTaskMenu(){
        popupMenu?.let {
            if (it!=null){
                it.dismiss()
            }
        }

    }

    fun refreshData() {
        // Must come first, because both branches and getTaskTitle below read currentTask
        // afterwards.
        viewModel.factory.selectTask(taskId)
            // Source FROM_FIND_LIST shows a question above the image instead of requesting task
            // detail and items. Both branches then share the toolbar title and keyboard reset
            // below.
            if (viewModel.from !=TaskFromConfig.FROM_FIND_LIST) {
                val curItem = viewModel.factory.currentTask
                // The keyboard tab's agreeSubmitCallback is handed to the detail request along
                // with the task id.
                viewModel.requestTaskDetail( curItem.task_id,
                    bodyBinding.keyboardTab.agreeSubmitCallback)
                viewModel.loadBarrageInfo { list ->
                    bodyBinding.bodyView.setBarrages(list)
                }
                bodyBinding.imageTitleText.visibility = View.GONE
            }else{
                //显示图片描述
                val tTypeItem=viewModel.factory.currentTask
                var titleStr=""
                // Types other than TASK_IMAGE and TASK_MEDIA, for example TASK_WEB, leave titleStr
                // empty, so the text is hidden below.
                when(tTypeItem.task_type){
                    TaskType.TASK_IMAGE->{
                        val tTItem=viewModel.factory.currentTask
                        val locaStr= tTItem?.film_location_desc
                        // film_location_desc is inserted into the photopage_title_location format.
                        titleStr= String.format("${context?.getString(R.string.photopage_title_location)}", locaStr)
                    }
                    TaskType.TASK_MEDIA->{
                        titleStr= "该广告牌运营方媒体是哪个？"
                    }
                }
                // The text is shown only when ZeroPadUtils.isNotEmpty accepts it, and it is passed
                // through toDisplayText before display.
                val showtitle=ZeroPadUtils.isNotEmpty(titleStr)
                if (showtitle){
                    bodyBinding.imageTitleText.visibility=View.VISIBLE
                    bodyBinding.imageTitleText.text = ZeroPadUtils.toDisplayText(titleStr)
                }
                else{
                    bodyBinding.imageTitleText.visibility=View.GONE
                }
            }

        val titleStr=viewModel.factory.getTaskTitle().toString()
        bodyBinding.toolBar.setTitleText(titleStr)
            // These two refreshes run last in both branches, after the title has been set.
            bodyBinding.taskTabView.loadTaskInfo()
            bodyBinding.keyboardTab.refreshTask()
    }

    @SuppressLint("CheckResult")
    fun checkLoginAndRequest(){
        // The loading indicator goes up before the phone check. The no-phone path toasts, logs out
        // after a 1000 ms timer and returns without attempting a login.
        showLoading()
        var phoneNum=UserSession.getUserPhone()
        if (!ZeroPadUtils.isNotEmpty(phoneNum)){
            showToastText("登录过期，请重新登录")
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    AccountUtils.logout()
                }
            return
        }
        context?.let {
            // Logs in with the stored phone number and two empty strings; the callbacks below
            // clear the loading state.
            LoginUtils.getInstance().login(it, phoneNum, "", "",object :LoginUtils.LoginCallback{
                override fun onSuccess() {
                    hideLoading()
                    // life() ties the 2-second timer to this fragment's lifecycle.
                    Observable.timer(2, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .life(this@TaskWebFragment)
                        .subscribe { context }
                }

                override fun onFailure(msg: String?,requireLogout:Boolean) {
                    // Hides loading and shows the message, then logs out only when requireLogout
                    // is true; any exception thrown in these steps is dropped.
                    try {
                        hideLoading()
                        showToastText("$msg")
                        if (requireLogout){
                           AccountUtils.logout()
                        }
                    }catch (e:Exception){
                    }
                }

                override fun onMessage(msg: String?) {
                    // Routes the message to showToast, which displays it in the toolbar's loading
                    // area.
                    showToast(msg!!)
                }

                override fun onDone() {
                    hideLoading()
                    Observable.timer(2, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .life(this@TaskWebFragment)
                        .subscribe { context }
                }
            })
        }

    }

    /**
     * Instead of an Android Toast, this puts the message into the toolbar's loading state. Text
     * rejected by isNotEmpty is ignored, and exceptions are swallowed.
     */
    fun showToast(msg:String){
        try {
            if (ZeroPadUtils.isNotEmpty(msg)){
                bodyBinding.toolBar.showLoading(true,msg)
            }
        }catch (e:Exception){

        }

    }

    /**
     * One shared listener, attached to every sheet that showTagDialog creates.
     */
    private val itemTagCallback: ActionCallback<TaskTagEntity> = object : ActionCallback<TaskTagEntity> {
        override fun onSuccess(entity: TaskTagEntity) {
        }
    }
    fun showTagDialog(taskid:String?,tagBean:ArrayList<TagBean>){
        // Each call builds a new sheet and overwrites the field. The id and tags go in under
        // "taskid" and "taglist", and the sheet is shown in the child fragment manager with the
        // tag "task".
        tagDialog = TaskTagSheet()
        tagDialog?.setListener(itemTagCallback)
        val bundle=Bundle()
        bundle.putString("taskid",taskid)
        bundle.putParcelableArrayList("taglist",tagBean)
        tagDialog?.let { it.arguments=bundle }
        tagDialog?.show(childFragmentManager, "task")
    }
    private fun openTaskSlide() {
        TaskNavigator.openTaskSlide(activity)
    }
    /**
     * 显示Loading
     */
    fun showLoading() {
        // hideLoading below reverses this by passing false and empty text, and swallows
        // exceptions.
        bodyBinding.toolBar.showLoading(true, R.string.loading)
    }
    fun hideLoading() {
        try{
            bodyBinding.toolBar.showLoading(false,"")
        }catch (e:Exception){

        }

    }
    private fun showTaskMenu(context: Context, view: View, taskType: Int, taskID:String, taskAddress:String) {
        // The full menu is inflated and then trimmed by task type. TASK_WEB drops the picture and
        // media rules. TASK_IMAGE drops the media rule and both web entries. TASK_MEDIA drops all
        // four of these items. Any other type keeps the full menu.
        popupMenu = PopupMenu(context, view)
        popupMenu?.let {
            it.inflate(R.menu.task_webtitle_menu)
            if (taskType==TaskType.TASK_WEB){
                it.menu.removeItem(R.id.menu_pic_rule)
                it.menu.removeItem(R.id.menu_media_rule)
            }
            if (taskType==TaskType.TASK_IMAGE){
                it.menu.removeItem(R.id.menu_media_rule)
                it.menu.removeItem(R.id.menu_web)
                it.menu.removeItem(R.id.menu_web_rule)
            }
            if (taskType==TaskType.TASK_MEDIA){
                it.menu.removeItem(R.id.menu_media_rule)
                it.menu.removeItem(R.id.menu_web)
                it.menu.removeItem(R.id.menu_web_rule)
                it.menu.removeItem(R.id.menu_pic_rule)
            }
            // menu_idview is never removed, so this lookup finds it for every type; an id of 1234
            // shows as "ID:1234".
            val itemIdView: MenuItem =it.menu.findItem(R.id.menu_idview)
            itemIdView.title="ID:"+taskID
            it.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_idview -> {
                        try {
                            // Copies the raw task id, without the "ID:" prefix; failures are
                            // swallowed.
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip: ClipData = ClipData.newPlainText("Label", taskID)
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(context, "任务ID已复制到剪贴板", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {

                        }
                    }
                    R.id.menu_pic_rule -> {
                        TaskNavigator.openTaskExample(context,"")
                    }
                    R.id.menu_media_rule -> {
                    }
                    R.id.menu_web -> {
                        // Opens the task address with ACTION_VIEW in whichever app can view the
                        // URI.
                        val uri = Uri.parse(taskAddress)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    }
                    R.id.menu_web_rule -> {
                        // Opens the review help page, titled with the clicked item's title.
                        NavigationUtils.openWebPage(
                            context,
                            "/bee/help/urlReview.html",
                            item.title.toString()
                        )
                    }
                    else -> {}
                }
                // Returns false for every item, whether or not a branch acted on it.
                return@setOnMenuItemClickListener false
            }
            it.show()
        }

    }

    /**
     * Bridges for NBooleanCallback, OListCallback and PBooleanCallback, which hand their results to
     * the fragment they hold; initViews gives the keyboard tab the two Boolean ones.
     */
    companion object {
        @JvmStatic
        fun onRefreshEditorChanged(owner: TaskWebFragment, result: Boolean) {
            // The Boolean result is ignored; every call refreshes the body view.
            owner.bodyBinding.bodyView.refresh()
        }

        @JvmStatic
        fun onTagListUpdated(owner: TaskWebFragment, result: List<TagBean>) {
            // Copies the list into an ArrayList because showTagDialog needs one for
            // putParcelableArrayList. The taskId used here is the one initData set.
            owner.showTagDialog(owner.taskId, ArrayList(result))
        }

        @JvmStatic
        fun onHintVisibilityChanged(owner: TaskWebFragment, result: Boolean) {
            // Only false hides the question text; true leaves its visibility as refreshData set
            // it.
            if (!result) {
                owner.bodyBinding.imageTitleText.visibility = View.GONE
            }
        }
    }
}
