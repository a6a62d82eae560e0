package unnamed

import com.chad.library.adapter.base.module.LoadMoreModule

/** An adapter that pages its list: BaseRecyclerViewAdapterHelper's load-more module. */
typealias LoadMoreProvider = LoadMoreModule
