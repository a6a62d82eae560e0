package com.garrilix.common.model.walk

/** The rows of the user menu. */
class ToolWalkUserModel {
    class Result(val myList: List<MyList>?) {
        class MyList(val title: String?, val isEnd: Boolean)
    }
}
