package com.garrilix.common.model.callshow

/** The tools home: its sound categories. */
class ToolMainMusicModel {
    class Result(val jingxuan: List<JingXuan>?) {
        class JingXuan(val text: String?, val tap: String?, val img: String?)
    }
}
