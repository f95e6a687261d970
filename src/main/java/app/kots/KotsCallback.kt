package app.kots

/** An activity that keeps itself in front (kots); an ad click switches that off so that the ad's page can open. */
interface KotsCallback {
    fun setKotsActive(active: Boolean)
}
