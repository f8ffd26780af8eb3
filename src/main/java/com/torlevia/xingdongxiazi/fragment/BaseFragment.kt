/*
 * Gives each subclass a typed binding and one init hook, so a subclass writes no view-creation
 * code of its own.
 */
package com.torlevia.xingdongxiazi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Subclasses pass their binding's inflate function. onCreateView inflates it, and init() runs
 * once the view exists, so binding can be used from init onward.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    /**
     * lateinit: reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = this.inflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, so both the view and the binding are in place when init runs.
        init()
    }

    abstract fun init()

    /**
     * The fragment shows no loading dialog of its own, so there is nothing to close.
     */
    fun dismiss() {
    }
}
