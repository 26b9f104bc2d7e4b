package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import app.user.presenter.FriendTeamPresenter
import app.user.presenter.UserInfoPresenter
import com.alibaba.fastjson.JSON
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.home.model.entity.HomeTotalBouns
import com.daldelix.littlebee.user.model.ContributeEntity
import com.daldelix.littlebee.user.model.UserInfoBean
import com.zenlanex.netrequest.callback.ResponseCallback
import java.time.LocalDate

/**
 * 我的蜂友：奖励汇总、昨日贡献（列表 1）、今日贡献（列表 2，历史列表的最新一天）和黑名单（列表 3）。
 * 各列表页通过 listTypeLiveData 报到，页面通过 tabLiveData 选中标签。
 */
class FriendTeamViewModel(application: Application) : LoadingModel<FriendTeamPresenter>(application) {
    private val bonus = MutableLiveData<HomeTotalBouns>()
    private val userInfo = MutableLiveData<UserInfoBean>()
    private val tab = MutableLiveData<Int>()
    val firstListLiveData = MutableLiveData<List<ContributeEntity>>()
    val secondListLiveData = MutableLiveData<List<ContributeEntity>>()
    val thirdListLiveData = MutableLiveData<List<ContributeEntity>>()
    val listTypeLiveData = MutableLiveData<Int>()
    private val infoPresenter = UserInfoPresenter()
    private var userId: String? = null
    private var selected = 0

    fun bonusLiveData(): MutableLiveData<HomeTotalBouns> = bonus

    fun userInfoLiveData(): MutableLiveData<UserInfoBean> = userInfo

    fun tabLiveData(): MutableLiveData<Int> = tab

    fun selectTab(position: Int) {
        selected = position
    }

    fun loadData(userId: String?) {
        this.userId = userId
        infoPresenter.setLifecycleOwner(lifecycleOwner)
        infoPresenter.getUserInfo(userId, callback { userInfo.value = JSON.parseObject(it, UserInfoBean::class.java) })
        presenter.loadBonus(userId, null, callback {
            bonus.value = JSON.parseObject(it, HomeTotalBouns::class.java)
            firstListLiveData.value = contributes(it)
        })
        presenter.loadBonus(userId, LocalDate.now().toString(), callback { secondListLiveData.value = contributes(it) })
        presenter.loadBlackList(userId, callback { thirdListLiveData.value = JSON.parseArray(it, ContributeEntity::class.java) })
    }

    private fun contributes(json: String): List<ContributeEntity> =
        JSON.parseObject(json).getJSONArray("contribute_list")?.toJavaList(ContributeEntity::class.java) ?: arrayListOf()

    private fun callback(onData: (String) -> Unit) = object : ResponseCallback<ReqeustData> {
        override fun onSuccess(tag: Any?, data: ReqeustData) {
            if (data.isSuccess) {
                onData(data.data)
            }
        }

        override fun onError(msg: String?) {}
    }
}
