/*
 * Sets up a page in a fixed order: onAttach keeps the host, onCreate gets the view model,
 * onCreateView inflates the binding, and onViewCreated calls initView, createObserver and initData
 * in turn. Both types come from the subclass's generic superclass by reflection, so a subclass
 * must name concrete types.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * A page with a view model and a data-bound layout, both made from the class's type arguments.
 * The layout is layoutId() when given, otherwise the binding class's own.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws on attach.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it survives configuration changes and is cleared when the
        // fragment is finally removed.
        mViewModel = ViewModelProvider(this)[typeArgument(0)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        } else {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively,
            // without attaching to container.
            typeArgument<DB>(1)
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as DB
        }
        // Lets LiveData bindings in the layout follow the view's lifecycle rather than the
        // fragment's.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** True once the page can no longer show anything. */
    fun isFragmentGone(): Boolean = !isAdded || view == null || mActivity.isFinishing

    fun isViewDestroyed(): Boolean = view == null

    fun createPopupBuilder(): XPopup.Builder = XPopup.Builder(mActivity)

    @Suppress("UNCHECKED_CAST")
    private fun <T> typeArgument(index: Int): Class<T> {
        var type = javaClass.genericSuperclass
        // Climbs past plain classes to the first superclass with type arguments, whose first and
        // second arguments are read as the view model and binding classes.
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        return type.actualTypeArguments[index] as Class<T>
    }
}
