package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

/** A page of sounds from the server (a category, the favourites, a search). */
class SoundTypeListBean {
    class Result(val data: Data) {
        /** [retcode] is "0000" when a search succeeded. */
        class Data(val retcode: String?, val data: List<Data_2>) {
            /** One sound. */
            class Data_2 {
                var id: String = ""
                var title: String = ""
                var singer: String? = null
                var audiourl: String = ""
                var imgurl: String = ""
                /** Length in seconds. */
                var duration: String? = null
                var listencount: String = "0"
                /** Plays in units of ten thousand. */
                var tfns: String? = null
                var isPlay: Boolean = false
                var select: Boolean = false

                /** "1" when the user has stored the sound. */
                @SerializedName("is_store")
                @set:JvmName("setStore")
                var _store: String? = null

                fun set_store(store: String?) {
                    _store = store
                }

                fun is_store(): String? = _store
            }
        }
    }
}
