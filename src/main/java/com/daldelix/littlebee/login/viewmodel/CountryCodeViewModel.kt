/*
 * Shows country codes in a RecyclerView and publishes the code the user taps through selectValue.
 * One adapter is shared: setupRecyclerView attaches it to a list and routes item clicks into the
 * LiveData, and loadCountryCodes fills it from the presenter. The two calls may run in either
 * order, because loaded data goes into the same adapter the list already shows.
 */
package com.daldelix.littlebee.login.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.rtbmvplib.model.BaseViewModel
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.login.view.adapter.CountryCodeAdapter
import com.zenlanex.netrequest.callback.ResponseCallback
import app.event.CountryCode
import model.CountryCodeModel

class CountryCodeViewModel(application: Application) : BaseViewModel<CountryCodeModel>(application){

    /**
     * Built once in init and shared, so codes loaded later appear in whichever list was set up.
     */
    val adapter: CountryCodeAdapter
    //选择的国家代码
    val selectValue = MutableLiveData<CountryCode>()

    init {
        adapter = CountryCodeAdapter()
    }

    /**
     * 设置rv
     */
    fun setupRecyclerView(list: RecyclerView, default: Int?){
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // A null default leaves the adapter's own default selection as it is.
        if (default != null) {
            adapter.setDefaultPosition(default)
        }
        adapter.setOnItemClickListener(object : ActionCallback<CountryCode> {
            override fun onSuccess(item: CountryCode) {
                // setValue must run on the main thread; click callbacks arrive there, so observers
                // get the tapped item at once.
                selectValue.setValue(item)
            }
        })
    }

    fun loadCountryCodes() {
        with(presenter){
            getCountryCodes(object : ResponseCallback<List<CountryCode>> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: Any?, data: List<CountryCode>?) {
                    adapter.setData(data as MutableList<CountryCode>)
                    // The whole data set is replaced, so the full list is redrawn rather than
                    // single rows.
                    adapter.notifyDataSetChanged()
                }

                override fun onError(msg: String?) {

                }
            })
        }
    }


    override fun dispatchError(key: String, msg: RTBRequestException) {

    }
}
