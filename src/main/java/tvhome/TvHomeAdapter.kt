package tvhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBindingBase
import one.store.games.R
import one.store.games.data.remote.api.dto.Console
import ui.console.ConsoleClickListener
import ui.console.ConsoleViewHolder

/** Adapter of the TV home's consoles row (tv_console_item cards). */
class TvHomeAdapter : RecyclerView.Adapter<ConsoleViewHolder>() {
    @JvmField
    var listener: ConsoleClickListener? = null

    @JvmField
    var items: List<Console> = emptyList()

    /** The adapter position of the card that has the focus. */
    @JvmField
    var focusedPosition = RecyclerView.NO_POSITION

    fun setData(consoles: List<Console>) {
        items = ArrayList(consoles)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
        val binding = DataBindingUtil.inflate<CardBindingBase>(
            LayoutInflater.from(parent.context), R.layout.tv_console_item, parent, false
        )
        return ConsoleViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
        holder.bind(position)
    }
}
