/*
 * Binds each CertificateInfo to a certificate card in a BaseListAdapter list, styles three of its
 * text views with gradients from ViewEffects, and forwards taps to the callback passed to the
 * constructor.
 */
package certificate

import base.BaseListAdapter
import android.view.View
import app.core.ViewEffects
import app.resources.LayoutIds
import com.fenleno.coding.education.model.CertificateInfo
import app.databinding.LevelCardBindingBase

class CertificateAdapter(
    onItemClick: (view: View, position: Int, CertificateInfo) -> Unit
) : BaseListAdapter<CertificateInfo, LevelCardBindingBase>(onItemClick) {

    override fun getLayoutId() = LayoutIds.item_certificate_info

    override fun bindViewHolder(
        holder: ViewHolder<LevelCardBindingBase>,
        item: CertificateInfo,
        position: Int
    ) {
        val levelCardsBinding = holder.binding
        levelCardsBinding.setCertificate(item)
        with(ViewEffects) { levelCardsBinding.goCertificateText.applyWarmGradient() }
        with(ViewEffects) { levelCardsBinding.levelText.applyCoolGradient() }
        with(ViewEffects) { levelCardsBinding.pointsText.applyCoolGradient() }
        // The container and the whole item view each get a listener that passes the tapped view,
        // the bound position and the item to onItemClick.
        levelCardsBinding.container.setOnClickListener { view -> onItemClick(view, position, item) }
        holder.itemView.setOnClickListener { view -> onItemClick(view, position, item) }
    }
}
