/*
 * Shows the certificate entries held by the activity-scoped MainViewModel in a RecyclerView, opens
 * a certificate through CertificateHelper when a row is tapped, and pops the back stack when the
 * close button is pressed. onAttach stores the context the click handler needs, onCreateView
 * inflates the binding, and onViewCreated wires up the adapter, the observer and the close button.
 * The adapter must exist before observation starts, because the observer submits lists to it.
 */
package com.fenleno.coding.education.ui.section.certificate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.core.ViewEffects
import app.databinding.CertificateInfoBinding
import certificate.CertificateAdapter
import certificate.CertificateHelper
import com.fenleno.coding.education.model.CertificateInfo
import com.fenleno.coding.education.viewmodels.MainViewModel
import kotlin.enums.EnumEntries

class CertificateInfoFragment: Fragment() {

    lateinit var adapter: CertificateAdapter
    /**
     * activityViewModels scopes this ViewModel to the host activity, so other fragments of that
     * activity share the same instance and its entries.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var binding: CertificateInfoBinding
    /**
     * Set in onAttach, which runs before any view callback, so it is ready by the time a row can
     * be clicked.
     */
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CertificateInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ViewEffects) { binding.certificatesText.applyWarmGradient() }

        // A new adapter is made on each onViewCreated, so it always belongs to the current
        // RecyclerView rather than to a destroyed one.
        adapter = CertificateAdapter(::onCertificateClick)
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so updates
        // never reach a stale binding.
        viewModel.certificateEntries.observe(viewLifecycleOwner) {
            updateCertificates(it)
        }

        binding.closeButton.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onCertificateClick(view: View, pos: Int, certificateInfo: CertificateInfo) {
        CertificateHelper.showCertificate(mContext, certificateInfo)
    }

    private fun updateCertificates(it: EnumEntries<CertificateInfo>?) {
        // A null value is ignored, so the previously submitted list stays on screen.
        if (it != null) {
            adapter.submitList(it.toMutableList())
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

}
