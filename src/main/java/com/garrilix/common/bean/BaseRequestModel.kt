package com.garrilix.common.bean

/** A reply that carries no data of its own. */
open class BaseRequestModel
