package unnamed

import android.content.DialogInterface
import app.ixraria.services.PlayerService

/**
 * A dialog answer carried out on the player service; kind 2 ends the Cast session.
 */
class ServiceAction(@JvmField val service: PlayerService, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val cast = service.castContext ?: return
        cast.getSession()?.sessionManager?.currentSession?.release()
        cast.castSession = null
    }
}
