/*
 * An empty result type for sending a code, with no fields.
 */
package com.garrilix.common.bean.qcjb

class SendCodeBean {
    class Result
}
