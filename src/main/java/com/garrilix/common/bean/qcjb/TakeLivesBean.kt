/*
 * An empty result type. The wallet posts it on success and null on failure.
 */
package com.garrilix.common.bean.qcjb

class TakeLivesBean {
    class Result
}
