package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.walk.R

/** The video task, with the seconds left until the next video. */
class VideoTaskBinder : TextRowBinder<VideoTaskInfo>(R.layout.item_home_video_task) {
    override fun text(item: VideoTaskInfo) =
        if (item.data.remain_time > 0) "${item.title}  ${item.data.remain_time}秒后可看" else item.title
}
