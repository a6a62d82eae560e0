package com.garrilix.common.bean.walk

/** The video task row; the next video can be watched once [VideoData.remain_time] has run out. */
class VideoTaskInfo {
    var title: String? = null
    var data: VideoData = VideoData()

    class VideoData {
        var remain_time: Int = 0
    }
}
