/*
 * Lets the user type a problem description and submit it. The submit tap trims the text and hands
 * it to ExceptionPresenter.uploadLogToServer, and the presenter can call clearEditText back
 * through the ExceptionLogView contract. Dagger injects the presenter in setupFragmentComponent,
 * with OperationModule given this fragment as its view. Tapping the content area hides the soft
 * keyboard.
 */
package com.talnelin.pda.login.ui.fragment

import android.os.Bundle
import android.view.View
import com.talnelin.mvp.base.BaseBindingVpFragment
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.utils.click
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.FragmentExceptionBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.ExceptionPresenter

class ExceptionFragment : BaseBindingVpFragment<FragmentExceptionBinding, ExceptionPresenter>(),
    LoginLandscapeContract.ExceptionLogView {

    companion object {
        @JvmStatic
        fun newInstance(): ExceptionFragment {
            val args = Bundle()
            val fragment = ExceptionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent?) {
        DaggerLoginLandscapeComponent.builder()
            .appComponent(appComponent)
            .operationModule(OperationModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {

    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        binding.tvSubmit.clickWithTrigger {
            // mPresenter is nullable, so if injection has not run the tap does nothing. Blank
            // input is still passed on as an empty string after trimming.
            mPresenter?.uploadLogToServer(binding.etNvErrorContent.text.toString().trim())
        }
        binding.llContent.click {
            activity?.let { hideKeyboard(it) }
        }
    }

    /**
     * This class never calls it itself; it is reached from outside through the ExceptionLogView
     * contract.
     */
    override fun clearEditText() {
        binding.etNvErrorContent.setText("")
    }
}
