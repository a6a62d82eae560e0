/*
 * The reply to a finished game task, keeping only its nullable red field.
 */
package com.garrilix.common.bean.qcjb

class GameTaskResultBean {
    class Result {
        var red: String? = null
    }
}
