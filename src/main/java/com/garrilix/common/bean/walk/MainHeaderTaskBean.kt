package com.garrilix.common.bean.walk

/** A task of the header; its gold can be taken once [times] has counted down to 1. */
class MainHeaderTaskBean {
    var id: String = ""
    var name: String = ""
    var times: Int = 0
}
