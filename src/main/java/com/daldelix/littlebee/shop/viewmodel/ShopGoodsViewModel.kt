package com.daldelix.littlebee.shop.viewmodel

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.baidu.location.BDLocation
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.util.DeviceUtils
import com.daldelix.littlebee.share.wx.WxApi
import com.daldelix.littlebee.shop.model.ExchangeDailogType
import com.daldelix.littlebee.shop.model.OrderActionExt
import com.daldelix.littlebee.shop.model.ShopGoodsEntity
import com.daldelix.littlebee.shop.model.ShopGoodsUseful
import com.daldelix.littlebee.shop.model.WifiOccupationEntity
import com.daldelix.littlebee.shop.model.request.OrderDeal
import com.daldelix.littlebee.shop.utils.WxLoginManager
import com.daldelix.littlebee.user.model.UserFlagEntity
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector

/**
 * View model of the goods list and of the exchange screen. The exchange runs: the WiFi in use must
 * not serve another user's exchanges, then the order goes to the server with the location, the
 * WiFi and, once bound, the WeChat account; the server checks the rest and deducts the coins.
 */
class ShopGoodsViewModel(application: Application) : LoadingModel<ShopPresenter>(application) {

    class ExchangeDialog(val type: ExchangeDailogType, val data: Any?)

    class ExchangeResult(val isSuccess: Boolean, val tips: String?, val msg: String?)

    private val goodsList = MutableLiveData<List<ShopGoodsEntity>>()
    private val userFlag = MutableLiveData<UserFlagEntity>()
    val goodsLiveData = MutableLiveData<ShopGoodsEntity>()
    val usefulLiveData = MutableLiveData<ShopGoodsUseful>()
    val dialogLiveData = MutableLiveData<ExchangeDialog>()
    val resultLiveData = MutableLiveData<ExchangeResult>()
    val levelLiveData = MutableLiveData<JSONArray>()

    private var selected: ShopGoodsEntity? = null
    private var activity: AppCompatActivity? = null
    private var location: BDLocation? = null
    private var bssid: String? = null
    private var openId = ""
    private var wxAccountInfo = ""
    private var amount = 0L

    fun goodsListData(): LiveData<List<ShopGoodsEntity>> = goodsList

    fun userFlagData(): LiveData<UserFlagEntity> = userFlag

    fun loadGoodsList() {
        presenter.loadGoodsList(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    goodsList.value = JSON.parseArray(data.data, ShopGoodsEntity::class.java) ?: listOf()
                } else {
                    postError(RTBRequestException(data.code, data.noticeMessage))
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }

    fun selectGoods(goods: ShopGoodsEntity?) {
        selected = goods
    }

    fun selectedGoods(): ShopGoodsEntity? = selected

    /** The avatar and nickname flags: both must be set before an exchange. */
    fun requestUserFlag() {
        presenter.loadUserFlag(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    userFlag.value = JSON.parseObject(data.data, UserFlagEntity::class.java)
                } else {
                    postError(RTBRequestException(data.code, data.noticeMessage))
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }

    fun attachActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    override fun onCleared() {
        activity = null
        super.onCleared()
    }

    fun initIntent(intent: Intent) {
        val goods = intent.getSerializableExtra("goodsitem") as ShopGoodsEntity?
        if (goods != null) {
            goodsLiveData.value = goods
        }
    }

    fun onNetworkMobile() {
        dialogLiveData.value = ExchangeDialog(ExchangeDailogType.WIFI_CONNECTION, R.string.wifi_publish_unconnect)
    }

    fun onUnknownSex() {
        dialogLiveData.value = ExchangeDialog(ExchangeDailogType.SEX_EMPTY, "微信账号未设置性别，请在微信中设置性别后再兑换")
    }

    fun onLocationChecking() {
        postLoadingError("正在定位...", true)
    }

    /** The first fix that arrives once location is allowed goes on to the availability check; later fixes only update the location. */
    fun onLocation(bdLocation: BDLocation) {
        val first = location == null
        location = bdLocation
        if (first) onLocationReady()
    }

    /** Location may be used: what the user may exchange of the goods item is loaded. */
    fun onLocationReady() {
        val goods = goodsLiveData.value ?: return
        postLoadingError("加载中...", true)
        presenter.loadGoodsAvailable(goods.goods_id, goods.goods_type, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    postLoadingError("", false)
                    usefulLiveData.value = JSON.parseObject(data.data, ShopGoodsUseful::class.java)
                } else {
                    postError(RTBRequestException(data.code, data.noticeMessage))
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }

    fun setWifiBssid(bssid: String?) {
        this.bssid = bssid
    }

    fun isAmountValid(): Boolean = usefulLiveData.value?.canExchange == true

    fun exchange(amount: Long) {
        this.amount = amount
        if (location == null) {
            postError(RTBRequestException(text(R.string.shop_location_msg)))
            return
        }
        postLoadingError("正在检查WiFi...", true)
        presenter.checkWifiOccupation(bssid, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (!data.isSuccess) {
                    postError(RTBRequestException(data.code, data.noticeMessage))
                    return
                }
                // "0" when no exchange has used this WiFi yet
                val user = if (data.data?.startsWith("{") == true) JSON.parseObject(data.data, WifiOccupationEntity::class.java) else null
                if (user != null && !user.is_mine) {
                    dialogLiveData.value = ExchangeDialog(ExchangeDailogType.WIFIOCCUPATION, user)
                } else {
                    deal()
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }

    private fun text(res: Int) = getApplication<Application>().getString(res)

    private fun deal() {
        val goods = goodsLiveData.value ?: return
        val where = location ?: return
        val ext = OrderActionExt()
        ext.deviceId = DeviceUtils.getDeviceId()
        ext.latitude = where.latitude.toString()
        ext.longitude = where.longitude.toString()
        ext.wifiDirect = bssid ?: ""
        ext.cellid = CellInfoCollector.getInstance().cellIds[1] ?: ""
        val order = OrderDeal()
        order.goods_id = goods.goods_id
        order.number = amount.toString()
        order.latitude = where.latitude
        order.longitude = where.longitude
        order.openid = openId
        order.wx_account_info = wxAccountInfo
        order.setExt(ext)
        postLoadingError("正在兑换...", true)
        presenter.deal(order, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    postLoadingError("", false)
                    val answer = JSON.parseObject(data.data)
                    resultLiveData.value = ExchangeResult(true, answer.getString("tips"), data.noticeMessage)
                    return
                }
                when (data.msg) {
                    "ORDER_TRADE_OPENID_NULL" -> dialogLiveData.value = ExchangeDialog(ExchangeDailogType.WX_BIND, null)
                    "ORDER_UNKNOW_SEX", "NETWORK_MOBILE", "ORDER_WX_UNIONID_BLACK", "USER_NOT_PASS_EXAM" ->
                        postError(RTBRequestException(data.code, if (data.msg == "USER_NOT_PASS_EXAM") data.noticeMessage else data.msg))
                    else -> {
                        postLoadingError("", false)
                        resultLiveData.value = ExchangeResult(false, null, data.noticeMessage)
                    }
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }

    /**
     * Binds the WeChat account the coins go to: WeChat's sign-in gives its openid and profile, and
     * the exchange is sent again with them. Without WeChat on the phone nothing can be bound.
     */
    fun bindWx() {
        val context = activity ?: return
        WxApi.register(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        if (!WxApi.api.isWXAppInstalled) {
            postError(RTBRequestException(context.getString(R.string.wechat_uninstall_message)))
            return
        }
        WxLoginManager.getInstance().login(object : WxLoginManager.WxLoginCallback {
            override fun onAuthSuccess(openId: String, userJson: String) {
                this@ShopGoodsViewModel.openId = openId
                wxAccountInfo = userJson
                deal()
            }

            override fun onError(message: String) {
                postError(RTBRequestException(message))
            }
        })
    }

    /** Each level's exchange privileges: {level, frequency, quota, cycle}. */
    fun loadLevelPrivileges() {
        presenter.loadLevelPrivileges(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    levelLiveData.value = JSON.parseArray(data.data)
                } else {
                    postError(RTBRequestException(data.code, data.noticeMessage))
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }
}
