package com.garrilix.walk;

/**
 * Maps this module's data-bound layouts to binding classes; like the common module, it has none.
 */
public class DataBinderMapperImpl extends com.garrilix.common.DataBinderMapperImpl {
}
