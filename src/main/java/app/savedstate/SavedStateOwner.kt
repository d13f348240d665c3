package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

// A lifecycle owner that also exposes its saved state registry.
interface SavedStateOwner : LifecycleOwner {
    /**
     * The registry that this owner's saved state is written to and restored from.
     */
    val savedStateRegistry: SavedStateRegistry
}
