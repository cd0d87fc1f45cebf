/*
 * Gives each MainActivity screen a data binding inflated in onCreateView, plus getters for the
 * host context and activity. The binding exists only from onCreateView on, and every context and
 * activity getter throws while the fragment is detached.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.viewmodels.MainViewModel

/**
 * A screen inside MainActivity: inflates its layout through data binding, with the view's
 * lifecycle as the binding's owner, and shares the activity's view model.
 */
abstract class BaseBindingFragment<B : ViewDataBinding>(
    private val layoutRes: Int,
    val screenType: ScreenType,
) : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    val viewModel: MainViewModel by activityViewModels()

    protected val logTag: String = javaClass.simpleName

    val fragmentContext: Context
        get() = requireContext()

    val currentContext: Context
        get() = requireContext()

    /**
     * Throws ClassCastException if the host is not a MainActivity.
     */
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    fun hostActivity(): MainActivity = mainActivity

    fun requireHostContext(): Context = requireContext()

    fun requireHostActivity(): MainActivity = mainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // The view's lifecycle, not the fragment's, drives LiveData updates in the layout, so a
        // destroyed view is never updated.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
