/*
 * Shows Baidu map charging stations for a chosen city. initView calls initMap, which creates the
 * PoiSearch, registers the listener and runs the first search. Each successful result clears the
 * map, draws a ChargePoiOverlay, zooms to it and makes it the marker click handler. Tapping a
 * marker shows an info window and requests details. The city picker updates selectedCity, persists
 * it and searches again, while the lifecycle overrides forward pause, resume and destroy to the
 * MapView.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchOption
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.ChargeMapViewBinding
import com.garrilix.nmcd.databinding.ToolFragmentChargeMapBinding
import com.garrilix.nmcd.utils.BaseChargeOverlay
import com.garrilix.nmcd.viewmodel.ToolMainViewModel
import com.lxj.xpopupext.popup.CityPickerPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CityPickerListener
import unnamed.KeyValueStore

class ToolChargeMapFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentChargeMapBinding>() {
    private var baiduMap: BaiduMap? = null
    private var poiSearch: PoiSearch? = null
    /**
     * Read once at construction, with a default when nothing is stored. The picker writes the same
     * key, so a chosen city is used again the next time the fragment is created.
     */
    private var selectedCity: String = KeyValueStore.getString("SELECT_CITY_NAME",
        "天河区")
    /**
     * Kept so the close button can hide the same window that was shown.
     */
    private var infoWindow: InfoWindow? = null


    private fun initMap() {
        mDatabind.mapView.showZoomControls(false)
        baiduMap = mDatabind.mapView.map
        poiSearch = PoiSearch.newInstance()
        // The listener is registered before the first search so that search's result reaches it.
        poiSearch?.setOnGetPoiSearchResultListener(poiSearchListener)
        searchChargeStations()
    }

    /**
     * Property initializers run at construction, before initView calls initMap, so this listener
     * already exists when it is registered.
     */
    private var poiSearchListener: OnGetPoiSearchResultListener =
        object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(poiResult: PoiResult) {
                // Any error code, including an empty result, only shows a toast and leaves earlier
                // markers in place. On success, clear() first removes the old markers and any open
                // info window.
                if (poiResult.error === SearchResult.ERRORNO.NO_ERROR) {
                    baiduMap?.clear()
                    val overlay = ChargePoiOverlay(baiduMap)
                    overlay.setData(poiResult)
                    overlay.addToMap()
                    overlay.zoomToSpan()
                    // Replaces the previous overlay as the marker listener, so only the latest
                    // result set responds to taps.
                    baiduMap?.setOnMarkerClickListener(overlay)
                } else {
                    DialogUtils.showToast("该位置没有发现充电站")
                }

            }

            // These bodies are empty, so detail responses do not change the screen.
            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {

            }

            override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {

            }

            override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {

            }

        }

    private fun searchChargeStations() {
        // The keyword is fixed and cityLimit(true) keeps hits inside selectedCity. pageNum(0)
        // requests only the first page of results.
        poiSearch?.searchInCity(
            PoiCitySearchOption()
                .city(selectedCity)
                .keyword("充电站")
                .pageNum(0).scope(2)
                .cityLimit(true)
        )
    }


    private fun showInfoWindow(info: PoiInfo) {
        val binding = ChargeMapViewBinding.inflate(layoutInflater)
        // These fields come from the city search result, not from the detail search started in
        // onPoiClick.
        val detailInfo = info.poiDetailInfo

        binding.name.setText(info.name)
        binding.tag.setText(detailInfo.tag)
        binding.shopHours.setText(detailInfo.shopHours)
        binding.address.setText(info.address)
        binding.phone.setText(info.phoneNum)
        binding.close.setOnClickListener { baiduMap?.hideInfoWindow(infoWindow) }


        // The third InfoWindow argument is its vertical offset from info.location.
        infoWindow = InfoWindow(binding.root, info.location, -100)
        baiduMap?.showInfoWindow(infoWindow!!, true)
    }

    inner class ChargePoiOverlay(baiduMap: BaiduMap?) : BaseChargeOverlay(baiduMap) {
        override fun onPoiClick(index: Int): Boolean {
            super.onPoiClick(index)
            // The index is the tapped marker's position in the result passed to setData.
            val poiInfo = poiResult.allPoi[index]

            Log.d("PoiOverlay3","onPoiClick: $poiInfo")
            showInfoWindow(poiInfo)

            // The detail request is sent after the window is already showing data from the city
            // search.
            poiSearch?.searchPoiDetail(PoiDetailSearchOption().poiUid(poiInfo.uid))
            return true
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.setClickHandler(CityPickerClick())

        // 设置标题
        mDatabind.titleBar.titleBar.setTitle("充电站查询")
        //设置标题栏点击回调
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        initMap()

    }

    inner class CityPickerClick {
        fun showCityPicker() {
            val cityPickerPopup = CityPickerPopup(mActivity)
            cityPickerPopup.setCityPickerListener(object : CityPickerListener {
                override fun onCityConfirm(
                    province: String,
                    city: String,
                    area: String,
                    view: View?,
                ) {
                    Log.d("CityPickerPopup", "$province - $city - $area")
                    // For province "P", city "C" and area "A", the search city becomes "C A" while
                    // the detail key and cityName get "PCA".
                    selectedCity = "$city $area"
                    KeyValueStore.putString("SELECT_CITY_NAME", selectedCity)
                    KeyValueStore.putString("SELECT_CITY_NAME_DETAIL",
                        "$province$city$area")
                    mViewModel.cityName.value = "$province$city$area"
                    // Runs a new search right away; its result replaces the markers through the
                    // listener.
                    searchChargeStations()
                }

                override fun onCityChange(
                    province: String,
                    city: String,
                    area: String,
                ) {
                }

                override fun onCancel() {
                }
            })
            XPopup.Builder(mActivity)
                .asCustom(cityPickerPopup).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search is destroyed along with the view. baiduMap is nulled afterwards, so its ?.
        // calls become no-ops.
        poiSearch?.destroy()
        mDatabind.mapView.onDestroy()
        baiduMap = null
    }

    override fun onPause() {
        super.onPause()
        // MapView needs these lifecycle calls forwarded to pause and resume its rendering.
        mDatabind.mapView.onPause()
    }


    override fun onResume() {
        super.onResume()
        mDatabind.mapView.onResume()
    }

}
