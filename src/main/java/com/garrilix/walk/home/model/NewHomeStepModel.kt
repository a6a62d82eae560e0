/*
 * Requests the home rows for a uid and turns the JSON array into beans. Each row's "type" string
 * picks a class from rowTypes, and Gson parses the whole row into that class. Both the result and
 * an error reach callback under the code that 请求步数 returns.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.google.gson.Gson
import com.google.gson.JsonArray
import unnamed.ModelCallback
import unnamed.RequestCallback

/**
 * The home's main data: a list of rows, each named by its "type", the user's header
 * ("user_info", with the steps) first. Rows of an unknown type are left out.
 */
class NewHomeStepModel(private val callback: ModelCallback<Any>) {
    private val gson = Gson()
    /**
     * Adding a row kind takes one entry here; the key must match the row's "type" exactly.
     */
    private val rowTypes = mapOf(
        "user_info" to NewHomeMainUserInfo::class.java,
        "single_image" to HomeSingleImageTask::class.java,
        "single_task" to NewHomeSingleTask::class.java,
        "double_task" to NewHomeDoubleTask::class.java,
        "lottery" to HomeLotteryTask::class.java,
        "image" to HomeImageTask::class.java,
        "tool_image" to HomeToolImageTask::class.java,
        "divider" to HomeMeDivider::class.java,
        "category_title" to HomeTaskCategoryTitle::class.java,
        "video" to VideoTaskInfo::class.java,
        "atm" to ATMTaskInfo::class.java,
        "task" to HomeTask.DataBean.ListBean::class.java
    )

    fun 请求步数(): Int = 1001

    fun 定时上报走路步数(): Int = 1002

    fun 请求首页数据主入口(uid: String) = requests().walkHome(uid, object : RequestCallback<JsonArray> {
        // A row without "type", or with a type not in the map, gives null, which mapNotNull drops:
        // rows typed video, foo and atm give two beans. A null array sends null.
        override fun onSuccess(data: JsonArray?, code: Int, msg: String?) =
            callback.onModelResult(data?.mapNotNull { row ->
                rowTypes[row.asJsonObject.get("type")?.asString]?.let { gson.fromJson(row, it) }
            }, 请求步数())

        // A failure uses the same code as a success, so callback tells them apart by which method
        // it receives.
        override fun onFailed(isNetError: Boolean, code: Int, msg: String?) = callback.onModelError(msg, 请求步数())
    })
}
