package com.garrilix.common.bean.walk

/** Rows of the step home list, each shown by its title. */
class HomeSingleImageTask {
    var title: String? = null
}

class NewHomeSingleTask {
    var title: String? = null
}

class NewHomeDoubleTask {
    var title: String? = null
}

class HomeLotteryTask {
    var title: String? = null
}

class HomeImageTask {
    var title: String? = null
}

class HomeToolImageTask {
    var title: String? = null
}

class HomeMeDivider

class HomeTaskCategoryTitle {
    var title: String? = null
}

class ATMTaskInfo {
    var title: String? = null
}
