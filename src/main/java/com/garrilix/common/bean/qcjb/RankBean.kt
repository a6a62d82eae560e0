/*
 * An empty result type for the rank reply, with no fields.
 */
package com.garrilix.common.bean.qcjb

class RankBean {
    class Result
}
