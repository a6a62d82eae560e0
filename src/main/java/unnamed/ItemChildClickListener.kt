package unnamed

typealias ItemChildClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener
