package com.garrilix.walk.home.model

import unnamed.GoldCallback

/** The gold for binding a device to the user. */
class DeviceModel(private val callback: GoldCallback) {
    fun bindDevice(uid: String, did: String) = requests().walkBindDevice(uid, did, goldTo(callback))
}
