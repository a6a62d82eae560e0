/*
 * An empty result type, so none of the reply's content is read into fields.
 */
package com.garrilix.common.bean.qcjb

class AnswerRollingBean {
    class Result
}
