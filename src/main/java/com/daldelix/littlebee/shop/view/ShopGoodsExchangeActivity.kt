/*
 * Runs the goods exchange screen: it makes sure the device is on Wi-Fi and has location access,
 * passes each location fix and the current Wi-Fi BSSID to ShopGoodsViewModel, and draws what the
 * view model publishes. Goods details, balances and limits arrive through LiveData and fill the
 * amount picker, progress bar and usage text. dialogLiveData picks one of several dialogs, and
 * resultLiveData hands the outcome to the result page. Submitting disables the button until a
 * dialog, a result or a request error turns it back on. The isWifiSetting flag links a trip to the
 * system Wi-Fi settings to whichever reports first, the 3-second timer or the network listener.
 */
package com.daldelix.littlebee.shop.view

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.baidu.location.BDLocation
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.DensityUtils
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.rxjava.rxlife.life
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener
import com.daldelix.littlebee.app.util.DialogFactory
import com.daldelix.littlebee.app.util.NetworkStatusHelper
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.app.widget.UserInfoDialog
import com.daldelix.littlebee.location.LocationCallback
import com.daldelix.littlebee.location.LocationError
import com.daldelix.littlebee.main.utils.NetworkStateManager
import com.daldelix.littlebee.shop.model.ExchangeDailogType
import com.daldelix.littlebee.shop.model.WeChatCheckEntity
import com.daldelix.littlebee.shop.model.WifiOccupationEntity
import com.daldelix.littlebee.shop.utils.WxLoginManager
import com.daldelix.littlebee.shop.utils.getLevelIconRes
import com.daldelix.littlebee.shop.utils.startExchangeResult
import com.daldelix.littlebee.shop.utils.startUserLevel
import com.daldelix.littlebee.shop.viewmodel.ShopGoodsViewModel
import com.daldelix.littlebee.user.utils.UserNavigator
import com.daldelix.littlebee.utils.DoubleClickGuard
import com.daldelix.littlebee.utils.RxPermission.PermissionRequest
import com.daldelix.littlebee.utils.RxPermission.PermissionUtils
import com.daldelix.littlebee.widget.HalfScreenDialog
import app.binding.ShopGoodsExchangeBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.zenlanex.netrequest.callback.RequestCallback
import lab.LabUtils
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class ShopGoodsExchangeActivity : BaseMvvmTitleAcitvity<ShopGoodsViewModel,ShopGoodsExchangeBinding>() {
    /**
     * Short alias for the base class's content binding; every view access in this activity goes
     * through it.
     */
    private val binding get() = contentBinding

    /**
     * Location permission dialog, built on first need and reused afterwards; it is shown again
     * only when it is not already on screen.
     */
    private var locationDailog: HalfScreenDialog? = null
    /**
     * Used when the occupying user has no nickname; it is built once with fixed texts and reshown
     * on later occupation events.
     */
    private var userDialog: HalfScreenDialog? = null
    /**
     * Set when the user is sent to Wi-Fi settings or when the recheck timer starts.
     * handleWifiSettingResult acts only while it is true and clears it, so the return is handled
     * just once even if both the timer and a network change fire.
     */
    var isWifiSetting = false
    /**
     * Avatar and ID variant of the occupation dialog; because it is reused, the name, avatar and
     * ID from the first occupation event stay in it.
     */
    private var userHeaderDialog:UserInfoDialog?=null
    /**
     * showNoticeDialog keeps at most one notice open by dismissing this one before building the
     * next.
     */
    var noticeDialog:HalfScreenDialog?=null
    /**
     * Wi-Fi-unavailable dialog; the message resource of its first call is kept, since later calls
     * only show it again.
     */
    var exchageRefuseDialog:HalfScreenDialog?=null

    /**
     * Request code for the system Wi-Fi settings screen, matched in onActivityResult.
     */
    val RESTCODE_WIFI = 0x6b
    /**
     * Cancel action shared by both Wi-Fi occupation dialogs: it leaves the page.
     */
    private val wifiCancelLinser :DebouncedClickListener=object :DebouncedClickListener(){
        override fun onValidClick(v: View?) {
            finish()
        }
    }
    /**
     * Confirm action shared by both occupation dialogs: it rereads the current BSSID and sends it
     * to the view model for a new check.
     */
    private val wifiConfirmLinser :DebouncedClickListener=object :DebouncedClickListener(){

        override fun onValidClick(v: View?) {

            refreshWifiBssid()
        }


    }
    /**
     * Any connectivity change, in either direction, calls handleWifiSettingResult, which does
     * nothing unless a return from Wi-Fi settings is still pending.
     */
    private val netWorkChangeUtils = object : NetworkStateManager.NetworkChangeListener {
        override fun onNetworkChanged(b: Boolean) {
            handleWifiSettingResult()
        }
    }


    /**
     * Marks the check in the view model and then starts locating through the base class. The fix
     * comes back in the callback from createLocationConfig and is passed to viewModel.onLocation.
     */
    private fun showLocationChecking() {
        viewModel.onLocationChecking()
        setCheckGps(false)
        startLocating(getString(R.string.shop_location_msg))
    }

    /**
     * Returns true and starts locating at once only when both fine and coarse location are already
     * granted. Otherwise it shows the explanation dialog and returns false, and the permission
     * request waits for that dialog's confirm button.
     */
    private fun checkLocationPermission():Boolean {
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            showLocationChecking()
            return true
        }
        if (locationDailog == null) {
            locationDailog = DialogFactory.newMessageDialogBuilder()
                .attach(this)
                    .setMessageRes(R.string.shop_location_msg)
                    .setTitleRes(R.string.title_notice_wx)
                    .setCancelTextRes(R.string.shop_location_cancel)
                    .setConfirmTextRes(R.string.shop_location_confirm)
                    .setCancelable(false)
                    .setCancelListener(object :DebouncedClickListener() {
                        override fun onValidClick(v: View?) {
                            finish()
                        }
                    })
                    .setConfirmListener(object : DebouncedClickListener() {
                        override fun onValidClick(v: View?) {
                            // showLocationChecking runs once, and only when both permissions
                            // are granted.
                            PermissionRequest(this@ShopGoodsExchangeActivity)
                                .request(
                                    ACCESS_COARSE_LOCATION,
                                    ACCESS_FINE_LOCATION
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.single())
                                .life(this@ShopGoodsExchangeActivity)
                                .subscribe { granted ->
                                    if (granted) {
                                        showLocationChecking()
                                    }
                                }
                        }

                    })
                    .build()
        }
        locationDailog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
        return false
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        return true
    }

    /**
     * Normal state: hides the error text and shows the level line that the error text replaces.
     */
    fun showNormalBody() {
        binding.errorNoticeText.visibility = View.GONE
        binding.levelLineError.visibility = View.VISIBLE
    }

    /**
     * Stops toolbar loading and hides the level line, then shows the error with a shake.
     */
    fun showError(msg: String) {
        hideToolBarLoading()
        binding.levelLineError.visibility = View.GONE
        // This one exact message shows styleLayout instead of the error text; its backToStudyText
        // button leads back to the lab.
        if ("未出师，先去实验室中完成出师任务吧" == msg) {
            binding.styleLayout.visibility = View.VISIBLE
            animtion(binding.styleLayout)
        } else {
            binding.errorNoticeText.visibility = View.VISIBLE
            // With an empty msg, an error already on screen is kept and shaken again. Only when
            // that text is blank too does the body return to normal, without animation.
            if (ZeroPadUtils.isNotEmpty(msg)) {
                binding.errorNoticeText.text = msg
            } else if (!ZeroPadUtils.isNotEmpty(
                    binding.errorNoticeText.text.toString()
                        .trim())
            ) {
                binding.errorNoticeText.visibility = View.GONE
                binding.levelLineError.visibility = View.VISIBLE
                return
            }
            animtion(binding.errorNoticeText)
        }
    }


    /**
     * The WxLoginManager receiver is registered while the binding is created and unregistered in
     * onDestroy.
     */
    override fun createContentBinding(): ShopGoodsExchangeBinding {
        WxLoginManager.getInstance().registerReceiver(this@ShopGoodsExchangeActivity)
        return ShopGoodsExchangeBinding.inflate(layoutInflater)
    }

    /**
     * Clears the finished animation from the view it was started on.
     */
    class ExchangeAnimationListener(var view:View):Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation) {

        }
        override fun onAnimationEnd(animation: Animation) {
            view.clearAnimation()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

    }

    /**
     * Shake effect that swings from -7 to +7 degrees around a pivot at x = half the screen width
     * (540 px on a 1080 px screen) and y = 0 in the view's own coordinates. At 150 ms per run,
     * repeatCount 3 gives four runs, about 600 ms.
     */
    fun animtion(view: View) {
        val rotateAnimation = RotateAnimation(
            -7f,
            7f,
            (DensityUtils.screenWidth / 2).toFloat(),
            0f
        )
        rotateAnimation.duration = 150
        rotateAnimation.setRepeatCount(3)
        rotateAnimation.setAnimationListener(ExchangeAnimationListener(view))
        view.startAnimation(rotateAnimation)
    }

    /**
     * Back from Wi-Fi settings: on Wi-Fi, the flow goes straight to readiness if location is
     * granted and starts location checking if not. Off Wi-Fi, it waits 3 seconds for a connection
     * and lets handleWifiSettingResult decide.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RESTCODE_WIFI) {
            val netStatus = NetworkStatusHelper.getNetStatus(this)
            if (netStatus.iswifi) {
                if (PermissionUtils.hasLocationPermission(this)) {
                    viewModel.onLocationReady()
                } else {
                    showLocationChecking()
                }
            } else {
                showToolBarLoadingText("正在检查网络")
                // Setting the flag again lets either the timer or an earlier network-change
                // callback finish the check; whichever comes second finds the flag cleared and
                // does nothing.
                isWifiSetting = true
                Observable.timer(
                    3L,
                    TimeUnit.SECONDS
                ).observeOn(AndroidSchedulers.mainThread())
                    .life(this)
                    .subscribe { handleWifiSettingResult() }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.attachActivity(this)
    }

    /**
     * A RuntimeException from unregistering the receiver is only printed, so the network listener
     * is still released and super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            WxLoginManager.getInstance().unregisterReceiver()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        NetworkStateManager.getInstance().unregister()
        super.onDestroy()
    }

    /**
     * Finishes a pending return from Wi-Fi settings. Without Wi-Fi the view model is told the
     * network is mobile; with Wi-Fi it goes on as in onActivityResult.
     */
    private fun handleWifiSettingResult() {
        if (isWifiSetting) {
            hideToolBarLoading()
            isWifiSetting = false
            val netStatus = NetworkStatusHelper.getNetStatus(this)
            if (!netStatus.iswifi) {
                viewModel.onNetworkMobile()
            } else {
                if (PermissionUtils.hasLocationPermission(this)) {
                    viewModel.onLocationReady()
                } else {
                    showLocationChecking()
                }
            }
        }
    }

    override fun initViews() {
        // The listener registered here is released in onDestroy.
        NetworkStateManager.getInstance().register(this, netWorkChangeUtils)
        binding.progressBar.setDiscribeText(getString(R.string.exchange_weekly))
        // Toggling the rule checkbox recomputes whether submit is enabled.
        binding.checkRule.setOnCheckedChangeListener { buttonView, isChecked ->
            updateExchangeButton()
        }
        binding.backToStudyText.setOnClickListener {
            LabUtils.backToLab(this)
            finish()
        }
        binding.progressBar.setOnClickListener { startUserLevel("") }
        binding.levelImage.setOnClickListener { UserNavigator.openLevel(this, "") }
        binding.noticeImage.setOnClickListener { startUserLevel("") }
        // The button is disabled at once to block repeated submits. Dialog events, results and
        // request errors turn it back on.
        binding.submitText.setOnClickListener{
            binding.submitText.isEnabled=false

            if (DoubleClickGuard.isDoubleClick(it)) return@setOnClickListener

            // Wi-Fi is checked again at submit because the network may have changed since loading.
            // On mobile data the view model is told, and no exchange is sent.
            val netWorkStatus = NetworkStatusHelper.getNetStatus(this)
            if (!netWorkStatus.iswifi){
                // 提示网络变更
                viewModel.onNetworkMobile()
                return@setOnClickListener
            }

            viewModel.exchange(binding.amountView.amount)
        }
        binding.amountView.setOnAmountChangeListener(object :AmountView.OnAmountChangeListener{
            override fun onAmountChanged(view: View, amount: Long) {
                if (viewModel.isAmountValid()){
                    val shopGoodsUseful = viewModel.usefulLiveData.value
                    shopGoodsUseful?.let {
                        // Cost is amount times unit_price, checked in this order: below
                        // min_number, above useful_limit but within account_useful, then above
                        // account_useful. Example: unit_price 100 and amount 3 give 300; with
                        // min_number 200, useful_limit 250 and account_useful 1000, the limit
                        // warning applies.
                        val totalAmount=amount*shopGoodsUseful.unit_price
                        var error=""
                        if (totalAmount<shopGoodsUseful.min_number){
                            error=getString(R.string.exchange_min_error).format(shopGoodsUseful.min_number)
                        }else if (totalAmount>shopGoodsUseful.useful_limit&&totalAmount<=shopGoodsUseful.account_useful){
                            error=getString(R.string.exchange_will_limmit)
                        }else if (totalAmount>shopGoodsUseful.account_useful){
                            error=getString(R.string.exchange_token_not_enoungh)
                        }
                        if (ZeroPadUtils.isNotEmpty(error)){
                            showError(error)
                        }else{
                            // Clearing the text first stops a later showError("") from bringing
                            // back this old message.
                            binding.errorNoticeText.text=""
                            showNormalBody()
                        }
                        // On each valid change, the usage line is rebuilt from the formatted cost,
                        // the goods name, and the formatted amount with its units.
                        binding.usedRecordText.text =
                            ZeroPadUtils.toSpanned(getString(R.string.exchange_used_token_message)
                                .format(
                                    ZeroPadUtils.formatNumber(totalAmount.toString()),
                                    viewModel.goodsLiveData.value?.goods_name,
                                    ZeroPadUtils.formatNumber(amount.toString())+shopGoodsUseful.units
                                ))
                    }
                    updateExchangeButton()
                }else{
                    // Invalid amount: an empty showError shakes any error already shown, or
                    // restores the normal body.
                    showError("")
                }
            }

            // Errors reported by the amount view are shown only while the view model still counts
            // the amount as valid.
            override fun onError(error: String) {
                if (viewModel.isAmountValid()){
                    showError(error)
                    updateExchangeButton()
                }else{
                    showError("")
                }
            }
        })
        // Goods info fills the toolbar title and the exchange rule text.
        viewModel.goodsLiveData.observe(this){
            toolBar.setTitle(it.goods_name)
            binding.exchangeRuleText.text = it.goods_desc
        }
        // Each balance update sets whether the amount view is enabled from canExchange, fills
        // progress as used_limit against top_limit, and shows the account balance with the token
        // name.
        viewModel.usefulLiveData.observe(this){
            binding.amountView.setEnable(it.canExchange)
            binding.amountView.setGoods_storage(it)
            binding.progressBar.setMaxProgress(it.top_limit.toInt())
            binding.progressBar.setProgress(it.used_limit.toFloat())
            binding.coinsRecordText.text = getString(R.string.exchange_count_coins) +
                    ZeroPadUtils.formatNumber(it.account_useful.toString())+ getString(R.string.token_name)

            // 最低支付金额
            val totalAmount=it.min_number*it.unit_price


            // The first usage line is built for min_number units; for example, min_number 2 at
            // unit_price 50 shows a total of 100. Unlike the amount listener, this total is passed
            // in unformatted.
            binding.usedRecordText.text = ZeroPadUtils.toSpanned(getString(R.string.exchange_used_token_message)
                .format(
                    totalAmount,
                    viewModel.goodsLiveData.value?.goods_name,
                    ZeroPadUtils.formatNumber(it.min_number.toString())+it.units
                ))

            // The level icon comes from user_level through getLevelIconRes.
            val levelIcon = it.user_level.getLevelIconRes()
            binding.levelImage.setImageResource(levelIcon)
            if (it.canExchange){
                showNormalBody()
            }
            // After each balance update, the current BSSID is passed to the view model, but only
            // when on Wi-Fi.
            refreshWifiBssid()
        }

        // Each dialog event stops loading and turns submit back on before showing its dialog. Each
        // branch casts data to the type it expects, so a payload of another type throws
        // ClassCastException. Unlisted types show nothing.
        viewModel.dialogLiveData.observe(this){
            hideToolBarLoading()
            binding.submitText.isEnabled=true
            when(it.type){
                ExchangeDailogType.WX_BIND->{
                    showWxBindDialog()
                }
                ExchangeDailogType.WX_USED->{ // 微信号被绑定
                    showNoticeDialog(getString(R.string.title_notice_wx),(it.data as String))
                }
                ExchangeDailogType.WX_DIFF->{ // 微信号不一致
                    showWxDiffDialog(it.data as WeChatCheckEntity)
                }
                ExchangeDailogType.SEX_EMPTY->{ // 未知性别
                    showNoticeDialog("兑换失败",(it.data as String),true)
                }
                ExchangeDailogType.WIFI_CONNECTION->{ // WiFi不可用
                    showWifiConnectDialog(it.data as Int)
                }
                ExchangeDailogType.WIFIOCCUPATION->{ // 占用wifi
                    val entity=it.data as WifiOccupationEntity
                    showWifiOccupationDialog(entity.user_avatar,entity.user_name,entity.user_id)
                }
                else->{
                }
            }
            // Applies the checkbox and amount rule again after the forced enable above.
            updateExchangeButton()
        }
        // startExchangeResult receives the success flag, tips and message; only a success also
        // closes this activity.
        viewModel.resultLiveData.observe(this){
            hideToolBarLoading()
            binding.submitText.isEnabled=true
            startExchangeResult(it.isSuccess,it.tips,it.msg)
            if (it.isSuccess){
                finish()
            }
        }
        updateExchangeButton()
    }

    /**
     * Starts from the normal body and loads the intent into the view model. When not on Wi-Fi, it
     * stops at the mobile-network notice.
     */
    override fun initData() {
        showNormalBody()
        viewModel.initIntent(intent)
        val netWorkStatus = NetworkStatusHelper.getNetStatus(this)

        if (!netWorkStatus.iswifi){
            // 提示网络变更
            viewModel.onNetworkMobile()
            return
        }

        // With location allowed, checking starts here and its first fix loads what may be exchanged.
        checkLocationPermission()
    }

    /**
     * 根据规则勾选和数量是否有效更新兑换按钮
     */
    fun updateExchangeButton(){
        // Called after every event that can change either the checkbox or the validity of the
        // amount.
        binding.submitText.isEnabled=binding.checkRule.isChecked&&viewModel.isAmountValid()
    }


    /**
     * 显示微信认证弹窗
     */
    private fun showWxBindDialog(){
        // Built again on each event. Cancel leaves the page, and confirm asks the view model to
        // bind WeChat.
        DialogFactory.newMessageDialogBuilder()
            .attach(this)
            .setTitleRes(R.string.title_notice_wx)
            .setLineSpacing(2f,1.5f)
            .setCancelListener(object :DebouncedClickListener(){
                override fun onValidClick(v: View?) {
                    finish()
                }
            })
            .setConfirmListener(object :DebouncedClickListener(){
                override fun onValidClick(v: View?) {
                    viewModel.bindWx()
                }
            })
            .setMessage(ZeroPadUtils.toSpanned(getString(R.string.exchange_wx_binding)))
            .setConfirmText("十分确定")
            .setCancelText("我再想想")
            .build().show()
    }

    /**
     * 显示强提示弹窗
     */
    private fun showNoticeDialog(title:String,msg:String,isStrong:Boolean=false){
        // isStrong only picks the resource for the button label.
        val btnRes=if (isStrong){
            R.string.btn_iknow_strong
        }else{
            R.string.btn_iknow
        }

        // Dismissing and dropping the old dialog first keeps a new notice from stacking on top of
        // an old one.
        if (noticeDialog!=null){
            noticeDialog?.dismiss()
            noticeDialog=null
        }
        noticeDialog=DialogFactory.newMessageDialogBuilder().attach(this)
                .setLineSpacing(2f,1.5f)
                .setTitle(title).setMessage(ZeroPadUtils.toSpanned(msg))
                .setCancelVisible(false)
                .setConfirmTextRes(btnRes)
                .build()
        noticeDialog?.show()
    }

    /**
     * 显示微信不一致弹窗
     */
    private fun showWxDiffDialog(weChatCheckEntity:WeChatCheckEntity){
        // Built again each time, with the bind time placed into the message along with the bound
        // account's avatar, name, gender and position; it has only an acknowledge button.
        DialogFactory.newHalfDialogBuilder()
            .attach(this)
            .setTitleRes(R.string.title_notice_wx)
            .setMessage("亲，检测到你于"+weChatCheckEntity.bind_time+"已绑定了上述微信号进行兑换，要使用原微信才能兑换哦～")
            .setAvatar(weChatCheckEntity.wechat_avatar)
            .setCancelVisible(false)
            .setUserInfo(weChatCheckEntity.wechat_name,weChatCheckEntity.gender,weChatCheckEntity.position)
            .setConfirmTextRes(R.string.btn_iknow)
            .build().show()
    }

    /**
     * 显示WiFi被占用弹窗
     */
    private fun showWifiOccupationDialog(userIcon:String?,userNick:String?,userid:String?){
        // isEmpty is true when userNick has text, and that case takes the avatar-and-ID branch; a
        // missing or empty nickname gets the plain message dialog.
        val isEmpty=ZeroPadUtils.isNotEmpty(userNick)
        if (!isEmpty){
            if (userDialog == null) {
                userDialog = DialogFactory.newMessageDialogBuilder()
                    .attach(this)
                    .setTitleRes(R.string.title_notice_wx)
                    .setMessageRes(R.string.wifi_occupation_ex)
                    .setCancelTextRes(R.string.shop_location_cancel)
                    .setConfirmText("已换WiFi，现在重试")
                    .setConfirmListener(wifiConfirmLinser)
                    .setCancelListener(wifiCancelLinser)
                    .setConfirmTextRes(R.string.shop_wifi_recheck)
                    .build()
            }
            userDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }else{
            if (userHeaderDialog==null) {
                userHeaderDialog =DialogFactory.newHalfDialogBuilder()
                    .attach(this)
                    .setUserName(userNick,"ID:$userid")
                    .setAvatar(userIcon)
                    .setTitleRes(R.string.title_notice_wx)
                    .setContentRes(R.string.wifi_occupation)
                    .setCancelText(getString(R.string.shop_location_cancel))
                    .setConfirmTextRes(R.string.shop_wifi_recheck)
                    .setConfirmListener(wifiConfirmLinser)
                    .setUserClickListener(object :DebouncedClickListener(){
                        override fun onValidClick(v: View?) {
                            // Tapping the occupying user opens their profile and closes this page.
                            UserNavigator.openPersonal(this@ShopGoodsExchangeActivity,userid)
                            finish()

                        }

                    })
                    .setCancelListener(wifiCancelLinser)
                    .build()

            }
            userHeaderDialog?.let {
                if (!it.isShowing){
                    it.show()
                }

            }

        }
    }

    /**
     * 显示WiFi不可用
     */
    private fun showWifiConnectDialog(msg:Int){
        // msg is a string resource id. Because the dialog is reused, only the first call's message
        // is kept.
        if (exchageRefuseDialog==null){
            exchageRefuseDialog=DialogFactory.newMessageDialogBuilder()
                .attach(this)
                .setTitleRes(R.string.title_notice_wx)
                .setLineSpacing(2f,1.5f)
                .setMessage(ZeroPadUtils.toSpanned(getString(msg)))
                .setConfirmListener(object :DebouncedClickListener(){
                    override fun onValidClick(v: View?) {
                        // Opening system Wi-Fi settings for a result lets onActivityResult with
                        // RESTCODE_WIFI resume the flow. The flag lets the network listener finish
                        // it too.
                        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                        startActivityForResult(intent, RESTCODE_WIFI)
                        isWifiSetting = true
                    }
                })
                .setCancelListener(object :DebouncedClickListener(){
                    override fun onValidClick(v: View?) {
                        finish()
                    }
                })
                .setCancelable(false)
                .setConfirmText("连接WiFi")
                .setCancelText("晚点再兑")
                .build()
        }
        exchageRefuseDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * 刷新wifi的bssid
     */
    private fun refreshWifiBssid() {
        // Off Wi-Fi, nothing is sent, and the view model keeps its last BSSID.
        val netWorkStatus = NetworkStatusHelper.getNetStatus(this)

        if (netWorkStatus.iswifi) {
            viewModel.setWifiBssid(netWorkStatus.bssid)
        }
    }


    /**
     * 显示提示弹窗，确认后关闭页面
     */
    private fun showFileDialog(){
        // Shown for the ORDER_WX_UNIONID_BLACK error. It cannot be cancelled, and confirming
        // closes the page.
        DialogFactory.newMessageDialogBuilder()
            .attach(this)
            .setTitle(getString(R.string.exchange_file_title))
            .setLineSpacing(2f,1.5f)
            .setMessage(getString(R.string.exchange_file_msg))
            .setConfirmListener(object :DebouncedClickListener(){
                override fun onValidClick(v: View?) {
                    finish()
                }
            })
            .setCancelable(false)
            .setConfirmText(getString(R.string.btn_iknow))
            .setCancelVisible(false)
            .build()?.show()
    }


    /**
     * Only received fixes are forwarded to the view model; the permission-ready and error
     * callbacks do nothing.
     */
    override fun createLocationConfig(): LocationCallback {
        return object :LocationCallback{
            override fun onPermissionReady() {}
            override fun onError(errorInfo: LocationError) {

            }

            override fun onLocationReceived(bdLocation: BDLocation) {
                viewModel.onLocation(bdLocation)
            }

        }
    }

    override fun getObserverConfig(): RequestCallback {
        return object : RequestCallback{
            override fun onError(tag: String, e: RTBRequestException) {
                // The tag "loading" carries a loading signal, not a failure. Code 1 shows its
                // message, or a default text when the message is empty, and any other code hides
                // loading.
                if ("loading" == tag) { // 显示loading
                    val message = if (ZeroPadUtils.isNotEmpty(e.message)) {
                        e.message.toString()
                    } else {
                        "加载中..."
                    }
                    if (e.code == 1) {
                        showToolBarLoadingText(message)
                    } else {
                        hideToolBarLoading()
                    }
                    updateExchangeButton()
                    return
                }

                val error=e.message

                // Real errors turn submit back on and stop loading. Three codes lead to their own
                // flows, and any other message is shown as the error text.
                binding.submitText.isEnabled=true
                hideToolBarLoading()
                when(error){
                    "ORDER_UNKNOW_SEX"->{
                        updateExchangeButton()
                        viewModel.onUnknownSex()
                        return
                    }

                    "NETWORK_MOBILE"->{ // 无法在非Wifi环境兑换
                        viewModel.onNetworkMobile()
                        return
                    }

                    "ORDER_WX_UNIONID_BLACK"->{
                        showFileDialog()
                        return
                    }
                }
                showError(error.toString())
                updateExchangeButton()
            }
        }
    }
}
