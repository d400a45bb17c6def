/*
 * Shows a console's games as paged cards: each holder gets one click listener that finds its row
 * when clicked, binding fills title and icon, and GameDiff matches rows by uniqueId.
 */
package app.games.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import com.bumptech.glide.Glide
import one.store.games.R
import one.store.games.data.remote.api.dto.Game

/** The games list of a console (game_item cards, loaded by [GamesPagingSource]); a click on a card selects its game. */
class GamesPager(private val onGameClick: (Game) -> Unit) :
    PagingDataAdapter<Game, GamesPager.GameHolder>(GameDiff) {

    class GameHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
        val binding = DataBindingUtil.inflate<CardItemBinding>(LayoutInflater.from(parent.context), R.layout.game_item, parent, false)
        // the binding's own card listener does nothing: replace it once the first bindings ran
        binding.executePendingBindings()
        val holder = GameHolder(binding)
        /**
         * Holders are reused, so the position is read when clicked; NO_POSITION means the row is
         * gone or not laid out yet.
         */
        binding.cardView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // A null item is a placeholder not yet loaded, and the click is ignored.
                getItem(position)?.let(onGameClick)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: GameHolder, position: Int) {
        // A placeholder leaves the holder with whatever it showed before.
        val game = getItem(position) ?: return
        holder.binding.bindItem(game)
        holder.binding.titleView.text = game.name
        Glide.with(holder.binding.iconView).load(game.image).into(holder.binding.iconView)
    }

    private object GameDiff : DiffUtil.ItemCallback<Game>() {
        /**
         * Equal uniqueIds mark the same row; full equality decides whether it rebinds.
         */
        override fun areItemsTheSame(oldItem: Game, newItem: Game) = oldItem.uniqueId == newItem.uniqueId
        override fun areContentsTheSame(oldItem: Game, newItem: Game) = oldItem == newItem
    }
}
