/*
 * An empty result type for a sign-in reply, with no fields.
 */
package com.garrilix.common.bean.qcjb

class SignInResultBean {
    class Result
}
