/*
 * Context extensions that each start one shop screen, passing its arguments as intent extras under
 * fixed string keys. The receiving activity must read the same key strings, so renaming a key here
 * breaks the hand-off.
 */
package com.daldelix.littlebee.shop.utils

import android.content.Context
import android.content.Intent
import com.daldelix.littlebee.shop.model.ShopExchangeEntity
import com.daldelix.littlebee.shop.model.ShopGoodsEntity
import com.daldelix.littlebee.shop.view.ShopExchangeDetailActivity
import com.daldelix.littlebee.shop.view.ShopExchangeHistoryActivity
import com.daldelix.littlebee.shop.view.ShopExchangeResultActivity
import com.daldelix.littlebee.shop.view.ShopGoodsExchangeActivity
import com.daldelix.littlebee.shop.view.ShopGoodsListActivity
import com.daldelix.littlebee.shop.view.ShopUserLevelActivity

fun Context.startExchangeHistory() {
    startActivity(Intent(this, ShopExchangeHistoryActivity::class.java))
}

fun Context.startExchangeDetail(item: ShopExchangeEntity) {
    startActivity(Intent(this, ShopExchangeDetailActivity::class.java).apply {
        // putExtra only accepts this entity if it is Parcelable or Serializable, and the same
        // holds for goodsitem below.
        putExtra("item", item)
    })
}

fun Context.startExchangeResult(isSuccess: Boolean, dist: String?, msg: String?) {
    startActivity(Intent(this, ShopExchangeResultActivity::class.java).apply {
        // dist and msg may be null and are then stored as null extras, while isSuccess always
        // carries a value.
        putExtra("isSuccess", isSuccess)
        putExtra("dist", dist)
        putExtra("msg", msg)
    })
}

fun Context.startGoodsList() {
    startActivity(Intent(this, ShopGoodsListActivity::class.java))
}

fun Context.startUserLevel(goodsid: String?) {
    startActivity(Intent(this, ShopUserLevelActivity::class.java).apply {
        putExtra("goodsid", goodsid)
    })
}

fun Context.startGoodsExchange(goodsitem: ShopGoodsEntity?) {
    val intent = Intent(this, ShopGoodsExchangeActivity::class.java)
    intent.putExtra("goodsitem", goodsitem)
    startActivity(intent)
}
