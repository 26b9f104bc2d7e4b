/*
 * Sends weather searches through the inherited request path, pairing each caller option with the
 * currently registered result listener; setListener and clearListener replace that listener under
 * the inherited lock.
 */
package com.baidu.platform.core.weather;

import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.baidu.platform.base.BaseSearch;
import com.baidu.platform.base.SearchParams;
import com.baidu.platform.base.SearchType;

public class WeatherSearchImpl extends BaseSearch implements WeatherSearchService {
  // guarded by the lock inherited from BaseSearch
  private OnGetWeatherResultListener listener;
  
  @Override
  public boolean search(WeatherSearchOption option) {
    SearchParams params = new WeatherSearchParams();
    params.setSearchType(SearchType.WEATHER_SEARCH);
    // The listener reference is read when search runs, so a later setListener does not change the
    // listener passed for this request.
    return sendRequest(new WeatherRequest(option), this.listener, params);
  }
  
  @Override
  public void setListener(OnGetWeatherResultListener listener) {
    lock.lock();
    this.listener = listener;
    lock.unlock();
  }
  
  @Override
  public void clearListener() {
    lock.lock();
    // After clearing, any following search passes a null listener to sendRequest.
    this.listener = null;
    lock.unlock();
  }
}
