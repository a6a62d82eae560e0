package com.garrilix.common.model.callshow

/** The most searched words. */
class SoundHotListBean {
    class Result(val data: Data)

    class Data(val data: List<String>)
}
