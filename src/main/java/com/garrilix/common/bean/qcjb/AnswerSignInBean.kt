package com.garrilix.common.bean.qcjb

/** The quiz's sign-in week. */
class AnswerSignInBean {
    class Result {
        var daily_gold: MutableList<Daily_gold>? = null

        /** One day of the week: [is_signed] 1 means its reward can still be claimed. */
        class Daily_gold {
            var day: Int? = null
            var gold: String? = null
            var is_today: Boolean? = null
            var is_signed: Int? = null
            var status: String? = null
            var select: Boolean = false
            var today: Int = 0
        }
    }
}
