/*
 * Shows the pause menu from the extras the caller passes in: the game, the core id and the audio
 * state. The title, audio switch, restart and quit controls are set up at once. The save slot rows
 * are added later by a coroutine that reads the slot files and previews off the main thread. Every
 * control ends the menu through close with RESULT_OK and exactly one of the RESULT_ extras, which
 * the caller reads to know what was chosen. Leaving without a choice keeps Android's default
 * cancelled result.
 */
package one.store.games.ui.games.mobile.feature.gamemenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.game.coroutines.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ActivityComponent
import games.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.store.games.R
import java.text.DateFormat
import java.util.Date

/**
 * The game's pause menu, injected by ActivityInjector (case 1); the game screen opens it for a result: a save
 * slot to save or load (with the slots' saved states and previews), restart, sound on or off, quit.
 */
class GameMenuActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in the constructor so the injector runs during super.onCreate, before
        // showSlots needs the component.
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    /**
     * The component comes from the lazily created ActivityComponentManager, so it exists only once
     * first asked for.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_menu)
        // Throws if the extra is missing or is not an Item.
        val game = intent.getSerializableExtra(EXTRA_GAME) as Item
        // A missing core id becomes an empty string, which is then used as the core folder name
        // when looking up slots.
        val coreId = intent.getStringExtra(EXTRA_SYSTEM_CORE_CONFIG).orEmpty()
        findViewById<TextView>(R.id.game_menu_title).text = game.title ?: getString(R.string.game_menu_title)
        findViewById<SwitchCompat>(R.id.game_menu_audio).apply {
            // Sound stays on when the caller does not pass the flag.
            isChecked = intent.getBooleanExtra(EXTRA_AUDIO_ENABLED, true)
            // Flipping the switch closes the menu at once, returning the new state.
            setOnCheckedChangeListener { _, checked -> close(Intent().putExtra(RESULT_ENABLE_AUDIO, checked)) }
        }
        findViewById<View>(R.id.game_menu_restart).setOnClickListener { close(Intent().putExtra(RESULT_RESET, true)) }
        findViewById<View>(R.id.game_menu_quit).setOnClickListener { close(Intent().putExtra(RESULT_QUIT, true)) }
        // The slot rows appear once this coroutine finishes; it is cancelled along with the
        // activity's lifecycle.
        lifecycleScope.launch { showSlots(game, coreId) }
    }

    /** One row a save slot: its preview, when it was saved, and its save and load buttons. */
    private suspend fun showSlots(game: Item, coreId: String) {
        val component = (generatedComponent() as ActivityComponent).component
        // The object returned here provides getSavedSlotsInfo, and the next line's object provides
        // the slot previews.
        val states = component.createSavesDirectories()
        val previews = di.AppComponent.provideStorageInfo(component)
        // File checks and preview loading run on the IO dispatcher; a preview is looked up only
        // for a slot that holds a state.
        val slots = withContext(Dispatchers.IO) {
            states.getSavedSlotsInfo(game, coreId).mapIndexed { index, info ->
                Triple(index, info, if (info.exists) previews.getPreviewForSlot(game, coreId, index) else null)
            }
        }
        val container = findViewById<LinearLayout>(R.id.game_menu_slots)
        for ((index, info, preview) in slots) {
            val row = LayoutInflater.from(this).inflate(R.layout.game_menu_slot, container, false)
            // Slot indexes are 0-based and are shown 1-based, so slot 0 is labelled 1; a filled
            // slot also shows its save time.
            row.findViewById<TextView>(R.id.game_menu_slot_label).text = if (info.exists) {
                getString(R.string.game_menu_slot, index + 1) + " · " +
                    DateFormat.getDateTimeInstance().format(Date(info.lastModified))
            } else {
                getString(R.string.game_menu_slot_empty, index + 1)
            }
            preview?.let {
                row.findViewById<ImageView>(R.id.game_menu_slot_preview).apply { setImageBitmap(it); visibility = View.VISIBLE }
            }
            // The result carries the 0-based index, not the number shown on screen.
            row.findViewById<Button>(R.id.game_menu_slot_save).setOnClickListener { close(Intent().putExtra(RESULT_SAVE, index)) }
            row.findViewById<Button>(R.id.game_menu_slot_load).apply {
                // Loading is disabled for a slot that holds no state.
                isEnabled = info.exists
                setOnClickListener { close(Intent().putExtra(RESULT_LOAD, index)) }
            }
            container.addView(row)
        }
    }

    private fun close(result: Intent) {
        // Every choice returns RESULT_OK; the intent's extra says which choice was made.
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        const val EXTRA_GAME = "EXTRA_GAME"
        const val EXTRA_SYSTEM_CORE_CONFIG = "EXTRA_SYSTEM_CORE_CONFIG"
        const val EXTRA_AUDIO_ENABLED = "EXTRA_AUDIO_ENABLED"

        const val RESULT_RESET = "RESULT_RESET"
        const val RESULT_SAVE = "RESULT_SAVE"
        const val RESULT_LOAD = "RESULT_LOAD"
        const val RESULT_QUIT = "RESULT_QUIT"
        const val RESULT_ENABLE_AUDIO = "RESULT_ENABLE_AUDIO"
    }
}
