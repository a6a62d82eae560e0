package unnamed

typealias CityPickerListener = com.lxj.xpopupext.listener.CityPickerListener
