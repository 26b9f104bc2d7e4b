package com.daldelix.littlebee.shop.viewmodel

import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.shop.model.request.GoodsAvailable
import com.daldelix.littlebee.shop.model.request.GoodsList
import com.daldelix.littlebee.shop.model.request.LevelPrivilege
import com.daldelix.littlebee.shop.model.request.OrderDeal
import com.daldelix.littlebee.shop.model.request.TradeRecords
import com.daldelix.littlebee.shop.model.request.WifiOccupation
import com.daldelix.littlebee.user.model.request.ModifyUserInfo
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.rtbmvplib.basic.BasePresenter

/**
 * The shop's server calls: goods, what the user may exchange, the user's profile flags, the WiFi
 * check, the order itself, the order history and the levels' privileges.
 */
class ShopPresenter : BasePresenter() {

    fun loadGoodsList(callback: ResponseCallback<ReqeustData>) {
        request(2, GoodsList(), callback)
    }

    fun loadUserFlag(callback: ResponseCallback<ReqeustData>) {
        request(2, ModifyUserInfo(), callback)
    }

    fun loadGoodsAvailable(goodsId: String?, goodsType: String?, callback: ResponseCallback<ReqeustData>) {
        val request = GoodsAvailable()
        request.goods_id = goodsId
        request.goods_type = goodsType
        request(2, request, callback)
    }

    fun checkWifiOccupation(bssid: String?, callback: ResponseCallback<ReqeustData>) {
        request(2, WifiOccupation(bssid), callback)
    }

    fun deal(order: OrderDeal, callback: ResponseCallback<ReqeustData>) {
        request(2, order, callback)
    }

    /** type "0" is the first page (cursor "0"), "1" the page after orderId. */
    fun loadTradeRecords(type: String, orderId: String, callback: ResponseCallback<ReqeustData>) {
        val request = TradeRecords()
        request.up_down = type
        request.min_order_id = orderId
        request(2, request, callback)
    }

    fun loadLevelPrivileges(callback: ResponseCallback<ReqeustData>) {
        request(2, LevelPrivilege(), callback)
    }
}
