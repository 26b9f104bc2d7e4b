/*
 * Loads point-war rankings, a situation summary, an example tile and map tiles through the
 * presenter, and publishes the results to the view through LiveData fields. Each request goes to a
 * presenter method with an anonymous ResponseCallback, and the callback parses response.data with
 * fastjson into the model class for its LiveData. The value passed to setType decides which
 * ranking request loadWarRank sends, so call setType before loadWarRank. getUserId and
 * isCurrentUser both read UserSession and the presenter's cached id.
 */
package com.daldelix.littlebee.pointwar.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import app.session.UserSession
import com.zenlanex.netrequest.callback.ResponseCallback
import com.alibaba.fastjson.JSON
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.app.model.AppCatch
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.pointwar.model.WarTypeConst
import com.daldelix.littlebee.pointwar.model.ExampleTile
import com.daldelix.littlebee.pointwar.model.WarRankEntity
import com.daldelix.littlebee.pointwar.model.WarSituation
import com.daldelix.littlebee.pointwar.model.WarTileEntity
import com.daldelix.littlebee.pointwar.view.WarMapView
import war.WarPointPresenter

class WarPointViewModel(application: Application) : LoadingModel<WarPointPresenter>(application) {
    /**
     * Some LiveData below are updated with setValue and others with postValue; setValue must run
     * on the main thread, while postValue can be called from any thread.
     */
    val refreshLiveData = MutableLiveData<Boolean>()
    val warPersonalRank = MutableLiveData<MutableList<WarRankEntity>>()
    val noInviteLiveData = MutableLiveData<String?>()
    val weekPersonalRank = MutableLiveData<MutableList<WarRankEntity>>()
    val exampleLiveData = MutableLiveData<ExampleTile>()
    val warGroupRank = MutableLiveData<MutableList<WarRankEntity>>()
    val tilesLiveData = MutableLiveData<WarTileEntity?>()
    val situationLivdata = MutableLiveData<WarSituation?>()
    var bdLocation: BDLocation? = null

    /**
     * Starts as the personal ranking, so loadWarRank requests personal ranks until setType changes
     * it.
     */
    private var type: Int = WarTypeConst.WAR_PERSONAL
    fun setType(type: Int) { this.type = type }
    var mapView: WarMapView? = null
    var userName: String = ""

    /**
     * Returns true when getUserId resolves to the session user's id. If no id is cached, getUserId
     * falls back to that same session id, so the result is true; with no logged-in user both sides
     * become "".
     */
    fun isCurrentUser(): Boolean {
        val userInfo = UserSession.getUserInfo()
        val userId = if (null != userInfo) userInfo.user_id else ""
        return getUserId() == userId
    }

    /**
     * isLoad is passed to the presenter unchanged. In every branch an error posts the exception
     * and also publishes an empty list, so observers still receive an update.
     */
    fun loadWarRank(isLoad: Boolean) {
        // 2: group rank, 3: weekly personal rank, anything else: personal rank
        when (type) {
            WarTypeConst.WAR_GROUP -> presenter.loadGroupRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, response: ReqeustData) {
                    // Starts empty so that a response that is not a success clears the group list
                    // instead of keeping stale ranks.
                    var rankDatas = mutableListOf<WarRankEntity>()
                    if (response.isSuccess) {
                        rankDatas = JSON.parseArray<WarRankEntity>(response.data, WarRankEntity::class.java)
                    }
                    warGroupRank.setValue(rankDatas)
                }

                override fun onError(msg: String?) {
                    this@WarPointViewModel.postError(RTBRequestException(msg))
                    warGroupRank.setValue(mutableListOf())
                }
            })

            // Handles a failed or unsuccessful response the same way as the group branch, but
            // publishes to weekPersonalRank.
            WarTypeConst.WAR_LAST_WEEK -> presenter.loadWeekPersonalRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, response: ReqeustData) {
                    var rankDatas = mutableListOf<WarRankEntity>()
                    if (response.isSuccess) {
                        rankDatas = JSON.parseArray<WarRankEntity>(response.data, WarRankEntity::class.java)
                    }
                    weekPersonalRank.setValue(rankDatas)
                }

                override fun onError(msg: String?) {
                    this@WarPointViewModel.postError(RTBRequestException(msg))
                    weekPersonalRank.setValue(mutableListOf())
                }
            })

            else -> presenter.loadPersonalRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, response: ReqeustData) {
                    val rankDatas = mutableListOf<WarRankEntity>()
                    if (response.isSuccess) {
                        val datas = JSON.parseArray<WarRankEntity>(response.data, WarRankEntity::class.java)
                        warPersonalRank.setValue(datas)
                        // An empty string tells the no-invite observer to hide its notice after a
                        // successful load.
                        noInviteLiveData.postValue("")
                    } else {
                        // For the TILE_BATTLE_USER_NO_INVITEE message, only the tips text is
                        // published and warPersonalRank keeps its previous value. Any other
                        // message clears both the notice and the list.
                        if ("TILE_BATTLE_USER_NO_INVITEE" == response.msg) {
                            noInviteLiveData.postValue(response.tipsMsg)
                        } else {
                            noInviteLiveData.postValue("")
                            warPersonalRank.setValue(rankDatas)
                        }
                    }
                }

                override fun onError(msg: String?) {
                    this@WarPointViewModel.postError(RTBRequestException(msg))
                    warPersonalRank.setValue(mutableListOf())
                }
            })
        }
    }

    // Prefers the cached user id and falls back to the logged-in user's id
    fun getUserId(): String {
        var userId: String = presenter.cachedUserId
        // The session lookup runs only when the cached id fails the isNotEmpty check.
        if (!ZeroPadUtils.isNotEmpty(userId)) {
            val userInfo = UserSession.getUserInfo()
            userId = if (null != userInfo) {
                userInfo.user_id
            } else {
                ""
            }
        }
        return userId
    }

    fun bindMapView(mapView: WarMapView) {
        this.mapView = mapView
    }

    fun loadSituation(userid: String) {
        presenter.loadSituation(userid, object : ResponseCallback<ReqeustData> {
            // Unsuccessful responses and errors are ignored, so situationLivdata keeps its last
            // value. The parsed situation can be null and is posted as it is.
            override fun onSuccess(tag: Any, response: ReqeustData) {
                if (response.isSuccess) {
                    val situation: WarSituation? = JSON.parseObject<WarSituation?>(response.data, WarSituation::class.java)
                    situationLivdata.postValue(situation)
                }
            }

            override fun onError(msg: String?) {
            }
        })
    }

    fun saveWarRules(rules: String) {
        presenter.saveWarRules(rules)
    }

    fun loadExampleTile(userid: String) {
        presenter.loadExampleTile(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, response: ReqeustData) {
                if (response.isSuccess) {
                    // Compares the stored war rule with the new tile level to set the "new" flag.
                    // For example, a stored rule equal to tile_level gives setNew(false), and a
                    // different level gives setNew(true).
                    val oldTileWarRule = AppCatch.getWarRule()
                    val exampleTile = JSON.parseObject(response.data, ExampleTile::class.java)
                    exampleTile.setNew(exampleTile.tile_level != oldTileWarRule)
                    exampleLiveData.setValue(exampleTile)
                }
            }

            override fun onError(msg: String?) {
            }
        })
    }

    /**
     * center may be null and is passed to the presenter unchanged together with radius. Only
     * successful responses replace tilesLiveData, so a failed request leaves the tiles already
     * shown.
     */
    fun loadTiles(userid: String, center: LatLng?, radius: Int) {
        presenter.loadTiles(userid, center, radius, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, response: ReqeustData) {
                if (response.isSuccess) {
                    val data = JSON.parseObject<WarTileEntity?>(response.data, WarTileEntity::class.java)
                    tilesLiveData.setValue(data)
                }
            }

            override fun onError(msg: String?) {
            }
        })
    }

    fun saveUserId(userid: String) {
        presenter.saveUserId(userid)
    }
}
