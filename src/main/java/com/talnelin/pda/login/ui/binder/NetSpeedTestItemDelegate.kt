/*
 * Binds each speed-test row by showing the link name and hiding the error and result views. It
 * then passes the row's position, model and holder to the optional listener, and without a
 * listener both views stay hidden.
 */
package com.talnelin.pda.login.ui.binder

import android.view.View
import com.talnelin.pda.login.databinding.ItemOpNetSpeedBinding
import com.talnelin.refresh.multitype.BindingViewDelegate
import com.talnelin.station.sdk.utils.TextShowUtil

class NetSpeedTestItemDelegate(var speedListener: OnNetTestListener?=null)
  : BindingViewDelegate<NetSpeedModel, ItemOpNetSpeedBinding>() {
  override fun onBindViewHolder(holder: BindingViewHolder<ItemOpNetSpeedBinding>, item: NetSpeedModel) {
    TextShowUtil.showTextViewContent(holder.binding.tvLinkName,item.linkName)
    holder.binding.tvError.visibility= View.INVISIBLE
    holder.binding.ll.visibility= View.INVISIBLE
    // A holder with no current adapter position reports -1, and no test is started for it.
    if(holder.adapterPosition!=-1){
      speedListener?.netSpeedTest(holder.adapterPosition,item,holder)
    }

  }

  interface OnNetTestListener {
    fun netSpeedTest(position:Int,
                     model: NetSpeedModel,
                     holder: BindingViewHolder<ItemOpNetSpeedBinding>
    )
  }
}
