/*
 * Builds one flat list of section rows and certificate rows for the section screen. For text
 * lessons, positions 18, 37 and 59 are the Bronze, Silver and Gold certificate rows. Every other
 * position maps back to a section index by subtracting the certificate rows before it. Other
 * lesson types show sections only. The item count is sections plus certificates, so the rows line
 * up only when the certificate list matches the fixed certificate positions. Section rows get the
 * view model and lifecycle owner for data binding.
 */
package com.fenleno.coding.education.ui.section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CertificateItemBindingBase
import app.databinding.SectionItemBinding
import certificate.CertificateHelper
import com.fenleno.coding.education.model.CertificateInfo
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.viewmodels.MainViewModel

class SectionListAdapter(
    private val viewModel: MainViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClicked: (Section) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var sections: List<Section> = emptyList()
    private var certificates: List<CertificateInfo> = emptyList()

    fun setItems(list: List<Section>, certifateInfoList: List<CertificateInfo>) {
        sections = list
        certificates = certifateInfoList
        // Every row is redrawn, since both lists are replaced at once and positions of both kinds
        // shift together.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.size + certificates.size
    }

    class SectionViewHolder(val binding: SectionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CertificateViewHolder(val binding: CertificateItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return when (viewModel.lessonType.value) {
            LessonType.TEXT -> {
                // Certificate positions are fixed and do not depend on how many sections there
                // are.
                if (position in listOf(18, 37, 59)) {
                    ItemType.CERTIFICATE.viewType
                } else {
                    ItemType.SECTION.viewType
                }
            }

            else -> {
                ItemType.SECTION.viewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the view type chosen by getItemViewType for this holder, which also decides
        // which holder class the cast below expects.
        if (holder.itemViewType == ItemType.SECTION.viewType) {
            // Text lessons interleave certificate rows, so skip them when indexing sections
            val sectionIndex = if (viewModel.lessonType.value == LessonType.TEXT) {
                // For example, position 20 maps to section 19, position 40 to 38, and position 61
                // to 58. Position 59 does not reach this branch for text lessons because it is a
                // certificate row.
                when (position) {
                    in 18..<37 -> position - 1
                    in 37..<59 -> position - 2
                    in 60..Int.MAX_VALUE -> position - 3
                    else -> position
                }
            } else {
                position
            }
            val section = sections[sectionIndex]
            (holder as SectionViewHolder).binding.section = section
            // Rebinding replaces the listener, so a recycled row calls back with the section it
            // now shows.
            holder.itemView.setOnClickListener {
                onItemClicked(section)
            }
        } else {
            // Only the three fixed certificate positions yield a value here.
            val certificateInfo = when (position) {
                18 -> CertificateInfo.Bronze
                37 -> CertificateInfo.Silver
                59 -> CertificateInfo.Gold
                else -> null
            }
            (holder as CertificateViewHolder).binding.certificate = certificateInfo
            holder.itemView.setOnClickListener {
                CertificateHelper.showCertificate(it.context, certificateInfo!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.SECTION.viewType) {
            val binding = SectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Setting a lifecycle owner lets the section binding observe LiveData from the view
            // model; certificate rows get neither.
            binding.viewModel = viewModel
            binding.lifecycleOwner = lifecycleOwner
            SectionViewHolder(binding)
        } else {
            val binding = CertificateItemBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CertificateViewHolder(binding)
        }
    }

}
